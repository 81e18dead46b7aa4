/*
 * Delivers the result of one HTTP request to UserMgr's op4Listener as a return-code string and a
 * message. The listener is looked up on the manager at each delivery, not stored, so replacing it
 * before the response arrives redirects the result.
 */
package com.talletia.androidsdk.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserCallback4 implements HttpRequest.DataCallback{
    final UserMgr userMgr;

    UserCallback4(UserMgr userMgr) {
        this.userMgr = userMgr;
    }

    @Override
    public void onFailReturn(int failCode, String failMsg) {
        // The remainder modulo 1000 keeps the last three digits: failCode 1408 passes 408 to
        // computeCode, with base 17600000 and index 4. A null op4Listener here throws
        // NullPointerException.
        userMgr.op4Listener.onResult(String.valueOf(ErrorCodes.computeCode(17600000, 4, failCode % 1000)), failMsg);
    }

    @Override
    public void onDataReturn(String data) {
        // Empty or unparseable responses are logged and reach op4Listener with return code -1.
        // Missing keys reach it as empty strings.
        if (TextUtils.isEmpty(data)) {
            Logger.error("SDKUserMgr", "return data is empty");
            userMgr.op4Listener.onResult("-1", "return data is empty");
        } else {
            try {
                JSONObject jsonObject=new JSONObject(data);
                userMgr.op4Listener.onResult(jsonObject.optString("returncode"), jsonObject.optString("errormsg"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("SDKUserMgr", "json parse error");
                userMgr.op4Listener.onResult("-1", "json parse error");
            }
        }
    }
}
