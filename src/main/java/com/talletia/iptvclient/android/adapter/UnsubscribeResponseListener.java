/*
 * Handles the server reply to a cancel-renewal request. A JSON returncode of "0" makes the
 * fragment reload its records and shows a success toast, and any other code shows the server's
 * errormsg. Request failures show a generic failure toast and log the code and message.
 */
package com.talletia.iptvclient.android.adapter;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.json.JSONObject;

class UnsubscribeResponseListener implements HttpRequest.DataCallback {

    final CancelRenewalCallback parent;

    UnsubscribeResponseListener(CancelRenewalCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailReturn(int i, String errorMsg) {
        ToastMessenger.getInstance().showText(parent.clickListener.adapter.context.getResources().getString(R.string.unsubscription_failed));
        Logger.warn("AdapterSubscription", "returncode = " + i + ", errorMsg is " + errorMsg);
    }

    @Override
    public void onDataReturn(String datas) {
        try{

            JSONObject jo = new JSONObject(datas);
            String returnCode = jo.getString("returncode");
            if("0".equals(returnCode)) {
                parent.clickListener.adapter.fragment.loadRecorders();
                ToastMessenger.getInstance().showText(parent.clickListener.adapter.context.getResources().getString(R.string.unsubscription_success));
            } else {
                // optString gives an empty string when errormsg is absent, so the toast can be
                // blank.
                ToastMessenger.getInstance().showText(jo.optString("errormsg"));
            }

        }catch (Exception ex){
            // A body that is not valid JSON or lacks returncode ends up here and is only logged,
            // with no toast shown.
            Logger.error("AdapterSubscription",ex.getMessage());
        }
    }
}
