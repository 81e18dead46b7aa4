/*
 * Parses the reply to the login code request: when the JSON result field is "0", the encryToken
 * value is stored as the owner's userId; other results, unparsable JSON and HTTP failures are only
 * logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SMSValidateLoginCodeCallback implements HttpRequest.DataCallback {
    final SMSValidateSendCodeClickListener owner;

    SMSValidateLoginCodeCallback(SMSValidateSendCodeClickListener outer) {
        owner = outer;
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString does not throw for a missing result key, and that case does not match "0".
            String result = json.optString("result");
            Logger.debug(owner.owner.TAG, "get login code result=" + result);
            if (TextUtils.equals(result, "0")) {
                owner.owner.userId = json.optString("encryToken");
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON leaves userId unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailReturn(int returnCode, String errorMessage) {
        Logger.error(owner.owner.TAG, "get login code fail. returncode=" + returnCode + "errormsg=" + errorMessage);
    }
}
