package com.talletia.androidsdk.service.bean;

/**
 * The server's answer to an order change: the product and the trade number of the order, when it gives one.
 */
public class SubscribeInfo
{
    private final String productCode;

    private final String tradeNo;

    public SubscribeInfo(String productCode, String tradeNo)
    {
        this.productCode = productCode;
        this.tradeNo = tradeNo;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }
}
