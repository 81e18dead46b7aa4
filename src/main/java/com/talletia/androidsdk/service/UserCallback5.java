/*
 * Hands one HTTP request's outcome to UserMgr's op5Listener as a return-code string and a message.
 * The field is read on the manager each time a result comes in, so the listener current at that
 * moment is the one notified.
 */
package com.talletia.androidsdk.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserCallback5 implements HttpRequest.DataCallback{
    final UserMgr userMgr;

    UserCallback5(UserMgr userMgr) {
        this.userMgr = userMgr;
    }

    @Override
    public void onFailReturn(int failCode, String failMsg) {
        // computeCode receives base 17600000, index 5 and failCode modulo 1000; a code of 3503
        // passes 503. Because op5Listener is not checked for null, it must be set before the
        // request finishes.
        userMgr.op5Listener.onResult(String.valueOf(ErrorCodes.computeCode(17600000, 5, failCode % 1000)), failMsg);
    }

    @Override
    public void onDataReturn(String data) {
        // Empty or unparseable responses are logged and reach op5Listener with return code -1.
        // Absent keys arrive as empty strings.
        if (TextUtils.isEmpty(data)) {
            Logger.error("SDKUserMgr", "return data is empty");
            userMgr.op5Listener.onResult("-1", "return data is empty");
        } else {
            try {
                JSONObject jsonObject=new JSONObject(data);
                userMgr.op5Listener.onResult(jsonObject.optString("returncode"), jsonObject.optString("errormsg"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("SDKUserMgr", "json parse error.");
                userMgr.op5Listener.onResult("-1", "json parse error.");
            }
        }


    }
}
