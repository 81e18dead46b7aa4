package com.talletia.sdk.call.info;

/**
 * Charging of a click-to-dial session: what is charged, in which currency, how much, and the tariff code.
 */
public class Charge
{
    private String amount = "";
    private String code = "";
    private String currency = "";
    private String description = "";

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
