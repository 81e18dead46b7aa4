/*
 * Pays by Alipay. It adds the provider id to the parameters that the base class sends with the
 * "alipay" pay type.
 */
package com.talletia.iptvclient.android.baseclient.payment;

import android.app.Activity;

import java.util.Map;

/**
 * Paying by Alipay (QR code of the trade, provider id).
 */
public class AliPayment extends PaymentMethod
{
    private final String providerId;

    public AliPayment(Activity activity, String tradeNo, String qrCode, String providerId)
    {
        super(activity, tradeNo, qrCode);
        this.providerId = providerId;
    }

    @Override
    protected String getPayType()
    {
        return "alipay";
    }

    @Override
    protected void addParams(Map<String, String> params)
    {
        // addParams runs after the base parameters are put in, so a key with the same name here
        // would replace the base value.
        params.put("providerid", providerId);
    }
}
