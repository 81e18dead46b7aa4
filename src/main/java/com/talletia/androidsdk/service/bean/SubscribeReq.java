package com.talletia.androidsdk.service.bean;

/**
 * An order change: the content type, the product and the action (1 order, 2 cancel the renewal).
 */
public class SubscribeReq
{
    private final String contentType;

    private final String productCode;

    private final String action;

    public SubscribeReq(String contentType, String productCode, String action)
    {
        this.contentType = contentType;
        this.productCode = productCode;
        this.action = action;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public String getAction()
    {
        return action;
    }
}
