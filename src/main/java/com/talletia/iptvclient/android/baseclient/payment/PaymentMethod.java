package com.talletia.iptvclient.android.baseclient.payment;

import android.app.Activity;

import com.talletia.androidsdk.service.EpgRequest;
import com.talletia.androidsdk.service.bean.Product;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * A way to pay an order (trade number) for a product: the payment goes to the EPG's payment
 * page (datasource/pay.jsp), whose answer (returncode, 0 when paid) reaches the callback.
 */
public abstract class PaymentMethod
{
    protected final Activity activity;

    protected final String tradeNo;

    protected final String qrCode;

    protected PaymentMethod(Activity activity, String tradeNo, String qrCode)
    {
        this.activity = activity;
        this.tradeNo = tradeNo;
        this.qrCode = qrCode;
    }

    /** The payment type the server knows this method by. */
    protected abstract String getPayType();

    protected void addParams(Map<String, String> params)
    {
    }

    public void pay(Product product, final PayCallback callback)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tradeno", tradeNo);
        params.put("paytype", getPayType());
        params.put("productcode", product.getProductcode());
        params.put("fee", product.getFee());
        addParams(params);
        EpgRequest.get(EpgRequest.serverUrl("datasource/pay.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                int result;
                try
                {
                    result = Integer.parseInt(code);
                }
                catch (NumberFormatException e)
                {
                    result = -1;
                }
                callback.onPayResult(result, msg);
            }
        });
    }
}
