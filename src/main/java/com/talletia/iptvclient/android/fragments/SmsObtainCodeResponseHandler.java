/*
 * Parses the obtain-code reply. When result is "0", it stores the encryToken value on the fragment
 * as extraText, which the login click later saves as the login token. Any other result, a JSON
 * error or a transport failure is only logged.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SmsObtainCodeResponseHandler implements HttpRequest.DataCallback {
    final SmsObtainCodeClickListener request;

    SmsObtainCodeResponseHandler(SmsObtainCodeClickListener smsObtainCodeClickListener) {
        request = smsObtainCodeClickListener;
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String result = jsonObject.optString("result");
            Logger.debug(request.fragment.logTag, (new StringBuilder()).append("get login code result=").append(result).toString());
            // optString turns a numeric 0 into "0", so the string comparison matches whether the
            // server sends a number or a string.
            if (TextUtils.equals(result, "0"))
                request.fragment.extraText = jsonObject.optString("encryToken");
        } catch (JSONException jsonException) {
			jsonException.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error(request.fragment.logTag, (new StringBuilder()).append("get login code fail. returncode=").append(errorCode).append("errormsg=").append(errorMsg).toString());
    }
}
