package com.talletia.sdk.call.info;

/**
 * Charging of a click-to-dial session: what is charged, in which currency, how much, and the tariff code.
 */
public class Charge
{
    private String amount = "";

    public String getAmount()
    {
        return amount;
    }
}
