package com.talletia.iptvclient.android.baseclient.payment;

import android.app.Activity;

/**
 * Paying by WeChat (QR code of the trade).
 */
public class WechatPayment extends PaymentMethod
{
    public WechatPayment(Activity activity, String tradeNo, String qrCode)
    {
        super(activity, tradeNo, qrCode);
    }

    @Override
    protected String getPayType()
    {
        return "wechat";
    }
}
