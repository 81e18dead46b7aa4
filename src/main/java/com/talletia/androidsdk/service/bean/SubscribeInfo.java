package com.talletia.androidsdk.service.bean;

/**
 * The server's answer to an order change: the product and whether it is now paid ("1").
 */
public class SubscribeInfo
{
    private final String productCode;

    private final String payStatus;

    public SubscribeInfo(String productCode, String payStatus)
    {
        this.productCode = productCode;
        this.payStatus = payStatus;
    }

    public String getPayStatus()
    {
        return payStatus;
    }
}
