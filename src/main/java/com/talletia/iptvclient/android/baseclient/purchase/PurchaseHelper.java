package com.talletia.iptvclient.android.baseclient.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.auth.AuthMgr;
import com.talletia.androidsdk.service.auth.SubscribeService;
import com.talletia.androidsdk.service.bean.SubscribeInfo;
import com.talletia.androidsdk.service.bean.SubscribeReq;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * Buys what a play needs when the EPG refused it: asks the user to confirm, orders the product
 * on the EPG (datasource/dosubscribe.jsp) and reports the server's code to the PayCallback (0 =
 * paid) and paid or not to the PurchaseCallback. A catch-up or channel request is first
 * authorised again (datasource/doauth.jsp); allowed, it reports 0 without an order. The server
 * alone decides: a refused order is reported as refused. The trigger view stays disabled while
 * an order runs.
 */
public class PurchaseHelper
{
    public interface PurchaseCallback
    {
        default void onPurchaseResult(boolean purchased)
        {
        }
    }

    private static final String TAG = "PurchaseHelper";

    private final Context context;
    private final String name;
    private final String productCode;
    private final TvodAuthRequest request;
    private final PayCallback payCallback;
    private final PurchaseCallback purchaseCallback;
    private View triggerView;
    private String tag = TAG;

    public PurchaseHelper(Context context, String name, String productCode, PayCallback payCallback,
            PurchaseCallback purchaseCallback)
    {
        this.context = context;
        this.name = name;
        this.productCode = productCode;
        this.request = null;
        this.payCallback = payCallback;
        this.purchaseCallback = purchaseCallback;
    }

    public PurchaseHelper(Context context, TvodAuthRequest request, PayCallback payCallback,
            PurchaseCallback purchaseCallback)
    {
        this.context = context;
        this.name = request.getContentCode();
        this.productCode = request.getContentCode();
        this.request = request;
        this.payCallback = payCallback;
        this.purchaseCallback = purchaseCallback;
    }

    /** The view that started the purchase; disabled while the order runs. */
    public void setTriggerView(View view)
    {
        triggerView = view;
    }

    public void showAt(View view)
    {
        setTriggerView(view);
    }

    public void setAnchor(View view)
    {
        setTriggerView(view);
    }

    public void setParentView(View view)
    {
        setTriggerView(view);
    }

    public void setLogoView(View view)
    {
        setTriggerView(view);
    }

    /** The programme list whose item started the purchase. */
    public void setProgramList(View programList)
    {
        setTriggerView(programList);
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /** Buys the product of the item that the caller could not play. */
    public void purchase(Object item)
    {
        confirmAndOrder(productCode, request != null ? request.getPurchaseType() : "0");
    }

    public void start(Object item)
    {
        purchase(item);
    }

    /** Authorises the request given at construction, ordering when refused. */
    public void start()
    {
        authorize(request.getContentCode(), request.getColumnCode(), request.getContentType());
    }

    public void execute()
    {
        start();
    }

    public void authorize(Object item)
    {
        start();
    }

    /** Authorises a programme of a column (type "4" catch-up), ordering when refused. */
    public void purchase(String columnCode, String programId, String contentType)
    {
        authorize(programId, columnCode, contentType);
    }

    /** Authorises a catch-up programme of a channel (type "4"), ordering the channel when refused. */
    public void requestAuth(String channelCode, String programId, String contentType)
    {
        authorize(programId, channelCode, contentType);
    }

    private void authorize(String contentCode, String columnCode, String contentType)
    {
        new AuthMgr().authorize(contentCode, columnCode, contentType, new AuthMgr.AuthListener()
        {
            @Override
            public void onResult(String returnCode, String errorMsg)
            {
                Logger.debug(tag, "auth " + returnCode + " " + errorMsg);
                if ("0".equals(returnCode))
                {
                    report(0, errorMsg);
                }
                else
                {
                    confirmAndOrder(productCode, request != null ? request.getPurchaseType() : "0");
                }
            }
        });
    }

    private void confirmAndOrder(final String product, final String purchaseType)
    {
        if (triggerView != null)
        {
            triggerView.setEnabled(false);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.purchase_confirm_title)
                .setMessage(context.getString(R.string.purchase_confirm_msg, name))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        order(product, purchaseType);
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        enableTrigger();
                        if (purchaseCallback != null)
                        {
                            purchaseCallback.onPurchaseResult(false);
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void order(String product, String purchaseType)
    {
        new SubscribeService().subscribe(new SubscribeReq(purchaseType, product, "1"),
                new SubscribeService.SubscribeCallback()
                {
                    @Override
                    public void onResult(String returnCode, String errorMsg, SubscribeInfo info)
                    {
                        Logger.debug(tag, "order " + returnCode + " paystatus " + info.getPayStatus());
                        int code;
                        try
                        {
                            code = Integer.parseInt(returnCode);
                        }
                        catch (NumberFormatException e)
                        {
                            code = -1;
                        }
                        // paid only when the server says so: code 0 and a paid status
                        if (code == 0 && !"1".equals(info.getPayStatus()))
                        {
                            code = -1;
                        }
                        report(code, errorMsg);
                    }
                });
    }

    private void report(int code, String message)
    {
        enableTrigger();
        if (payCallback != null)
        {
            payCallback.onPayResult(code, message);
        }
        if (purchaseCallback != null)
        {
            purchaseCallback.onPurchaseResult(code == 0);
        }
    }

    private void enableTrigger()
    {
        if (triggerView != null)
        {
            triggerView.setEnabled(true);
        }
    }
}
