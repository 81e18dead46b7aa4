/*
 * Passes one HTTP request's result to UserMgr's op3Listener as a return-code string and a message.
 * The manager's field is read at delivery time, so whichever listener is set when the response
 * arrives is the one called.
 */
package com.talletia.androidsdk.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserCallback3 implements HttpRequest.DataCallback{
    final UserMgr userMgr;

    UserCallback3(UserMgr userMgr) {
        this.userMgr = userMgr;
    }

    @Override
    public void onFailReturn(int failCode, String failMsg) {
        // computeCode gets base 17600000, index 3 and the failCode modulo 1000, so 2500 passes
        // 500. op3Listener has no null check here and must already be set.
        userMgr.op3Listener.onResult(String.valueOf(ErrorCodes.computeCode(17600000, 3, failCode % 1000)), failMsg);
    }

    @Override
    public void onDataReturn(String data) {
        // Empty or unparseable responses are logged and reported with return code -1. Absent
        // keys arrive as empty strings.
        if(TextUtils.isEmpty(data)){
            Logger.error("SDKUserMgr", "return data is empty.");
            userMgr.op3Listener.onResult("-1", "return data is empty.");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(data);
                userMgr.op3Listener.onResult(jsonObject.optString("returncode"), jsonObject.optString("errormsg"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("SDKUserMgr", "json parse error.");
                userMgr.op3Listener.onResult("-1", "json parse error.");
            }
        }
    }
}
