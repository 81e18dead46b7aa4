package com.talletia.androidsdk.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserCallbackPlain implements HttpRequest.DataCallback{
    final UserMgr userMgr;

    /** The listener of the request this answers: a later request on the same UserMgr sets its own. */
    final UserMgr.ResultCallback listener;

    UserCallbackPlain(UserMgr userMgr) {
        this.userMgr = userMgr;
        this.listener = userMgr.plainListener;
    }

    @Override
    public void onFailReturn(int failCode, String failMsg) {
        // Unlike the numbered callbacks, the failure code goes through unchanged and is not run
        // through computeCode.
        listener.onResult(String.valueOf(failCode), failMsg);
    }

    @Override
    public void onDataReturn(String data) {
        // Empty or unparseable responses are logged and reach the listener with return code -1.
        // Missing keys reach it as empty strings.
        if (TextUtils.isEmpty(data)) {
            Logger.error("SDKUserMgr", "return data is empty.");
            listener.onResult("-1", "return data is empty.");
        } else {
            try {
                JSONObject jsonObject=new JSONObject(data);
                listener.onResult(jsonObject.optString("returncode"), jsonObject.optString("errormsg"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("SDKUserMgr", "json parse error.");
                listener.onResult("-1", "json parse error.");
            }
        }
    }
}
