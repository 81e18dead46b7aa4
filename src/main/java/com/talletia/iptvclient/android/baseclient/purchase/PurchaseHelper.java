package com.talletia.iptvclient.android.baseclient.purchase;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.auth.AuthMgr;
import com.talletia.androidsdk.service.auth.SubscribeService;
import com.talletia.androidsdk.service.bean.SubscribeInfo;
import com.talletia.androidsdk.service.bean.SubscribeReq;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * Buys what a play needs when the EPG refused it. The content is authorised again
 * (datasource/doauth.jsp); allowed, it reports 0 without an order. Refused, it is ordered on the
 * EPG (datasource/dosubscribe.jsp, whose answer gives the trade number) and OrderPopupWindow,
 * over the trigger view or else the activity's window, lists the products the refusal names and
 * pays the chosen one by the chosen method (datasource/pay.jsp). The payment's code, or the
 * popup's cancel (8), goes to the PayCallback (0 = paid) and paid or not to the
 * PurchaseCallback; a refusal that names no product is reported as it is. The server alone
 * decides. The trigger view stays disabled from the authorisation until the result is reported.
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
    private final AuthMgr authMgr = new AuthMgr();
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

    /** The view that started the purchase; disabled from the authorisation until the result. */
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

    /** Buys the content (the code given at construction) that the caller could not play. */
    public void purchase(Object item)
    {
        authorize(productCode, "", "");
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

    private void authorize(final String contentCode, String columnCode, String contentType)
    {
        if (triggerView != null)
        {
            triggerView.setEnabled(false);
        }
        authMgr.authorize(contentCode, columnCode, contentType, new AuthMgr.AuthListener()
        {
            @Override
            public void onResult(String returnCode, String errorMsg)
            {
                Logger.debug(tag, "auth " + returnCode + " " + errorMsg);
                if ("0".equals(returnCode) || authMgr.getProducts().isEmpty())
                {
                    report(code(returnCode), errorMsg);
                }
                else
                {
                    order(contentCode, request != null ? request.getPurchaseType() : "0");
                }
            }
        });
    }

    private void order(String content, String purchaseType)
    {
        new SubscribeService().subscribe(new SubscribeReq(purchaseType, content, "1"),
                new SubscribeService.SubscribeCallback()
                {
                    @Override
                    public void onResult(String returnCode, String errorMsg, SubscribeInfo info)
                    {
                        Logger.debug(tag, "order " + returnCode + " tradeno " + info.getTradeNo());
                        Activity activity = (Activity) context;
                        new OrderPopupWindow(activity, authMgr.getProducts(), new PayCallback()
                        {
                            @Override
                            public void onPayResult(int code, String message)
                            {
                                report(code, message);
                            }
                        }, info.getTradeNo(), "", "", "", name).showWithDim(
                                triggerView != null ? triggerView : activity.getWindow().getDecorView());
                    }
                });
    }

    private static int code(String returnCode)
    {
        try
        {
            return Integer.parseInt(returnCode);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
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
