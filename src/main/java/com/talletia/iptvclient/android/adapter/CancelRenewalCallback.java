/*
 * Sends the cancel-renewal request after the user confirms the dialog opened by
 * CancelRenewalClickListener. onConfirm reads the record held by that listener and builds a GET
 * query for the subscribe endpoint. It hands the reply to UnsubscribeResponseListener, which
 * reaches back through this object to the adapter.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.ViewGroup;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

//取消续订的回调函数
class CancelRenewalCallback implements ConfirmDialog.DialogCallback {

    /**
     * Source of the record whose codes go into the request, and the path the response listener
     * uses to reach the adapter and its context.
     */
    final CancelRenewalClickListener clickListener;

    CancelRenewalCallback(CancelRenewalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {

        StringBuffer sb = new StringBuffer();

        // The endpoint path is appended directly after the server URL with no separator added, so
        // the server URL has to supply it.
        sb.append(LoginManager.getInstance().getServerUrl()).append("datasource/dosubscribe.jsp");
        sb.append("?").append("purchasetype").append("=").append(clickListener.item.getProductType());
        sb.append("&").append("contentcode").append("=").append(clickListener.item.getContentCode());
        sb.append("&").append("columncode").append("=").append(clickListener.item.getColumnCode());
        sb.append("&").append("productcode").append("=").append(clickListener.item.getProductCode());
        // action is fixed at 2 for every request this callback sends.
        sb.append("&").append("action").append("=").append("2");

        String url = sb.toString();
        Logger.info("AdapterSubscription", "cancel renewal url is " + url);
        HttpRequest request = new HttpRequest();
        // The session cookie from ServerConfig goes with the request so the server can tie it to
        // the logged-in account.
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.execute(url, "GET", new UnsubscribeResponseListener(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

}
