/*
 * Receives the response to the SMS code request and stores its token on the popup for the confirm
 * step.
 */
package com.talletia.iptvclient.android.account;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCodeCallback implements HttpRequest.DataCallback
{

    final RequestCodeClickListener requestClickListener;

    LoginCodeCallback(RequestCodeClickListener requestClickListener)
    {
        this.requestClickListener = requestClickListener;
    }

    @Override
    public void onDataReturn(String data)
    {
        try
        {
            JSONObject jsobj = new JSONObject(data);
            String result = jsobj.optString("result");
            Logger.debug(LoginPopup.TAG, "get login code result" + "=" + result);
            // Only result "0" saves the token; optString yields an empty string when encryToken is
            // absent, which ConfirmClickListener treats as no token. Any other result and
            // malformed JSON are only logged, and the countdown keeps running.
            if (TextUtils.equals(result, "0"))
            {
                requestClickListener.popup.loginToken = jsobj.optString("encryToken");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailReturn(int returnCode, String errorMsg)
    {
        // A failed request is only logged; loginToken keeps its earlier value.
        Logger.info(LoginPopup.TAG, "get login code fail. returncode=" + returnCode
                + "errormsg=" + errorMsg);
    }
}
