/*
 * Turns the outcome of a user HTTP request into one listener call on the owning UserMgr: a
 * transport failure becomes a code from ErrorCodes.computeCode, while a reply body is parsed as
 * JSON and its returncode and errormsg fields are forwarded as they are.
 */
package com.talletia.androidsdk.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserRequestCallback implements HttpRequest.DataCallback
{
    /**
     * Every path below reports through this manager's listener, which is read when each callback
     * fires.
     */
    final UserMgr userMgr;
    
    UserRequestCallback(final UserMgr userMgr) {
        this.userMgr = userMgr;
    }
    
    @Override
    public void onFailReturn(final int failCode, final String failMsg) {
        // Keeps only the last three digits of failCode, so 12404 becomes 404.
        this.userMgr.listener.onResult(String.valueOf(ErrorCodes.computeCode(17600000, 7, failCode % 1000)), failMsg);
    }
    
    @Override
    public void onDataReturn(final String data) {
        // Empty or unparseable replies are logged and reach the listener with return code -1.
        if (TextUtils.isEmpty(data)) {
            Logger.error("SDKUserMgr", "return data is empty.");
            this.userMgr.listener.onResult("-1", "return data is empty.");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string for a missing key, so a reply without returncode
            // reaches the listener with an empty code instead of failing.
            this.userMgr.listener.onResult(jsonObject.optString("returncode"), jsonObject.optString("errormsg"));
        }
        catch (JSONException ex) {
            Logger.error("SDKUserMgr", "json parse exception.");
            this.userMgr.listener.onResult("-1", "json parse exception.");
            ex.printStackTrace();
        }
    }
}
