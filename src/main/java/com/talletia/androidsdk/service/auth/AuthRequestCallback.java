package com.talletia.androidsdk.service.auth;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class AuthRequestCallback implements HttpRequest.DataCallback
{
    final AuthMgr authMgr;
    
    AuthRequestCallback(final AuthMgr authMgr) {
        this.authMgr = authMgr;
    }
    
    @Override
    public void onFailReturn(final int n, final String s) {
        // Only n % 1000 goes into the code; a negative n yields a negative remainder in Java.
        this.authMgr.listener.onResult(String.valueOf(ErrorCodes.computeCode(17900000, 1, n % 1000)), s);
    }
    
    @Override
    public void onDataReturn(final String s) {
        // Null and empty replies both report detail 5 to the listener.
        if (TextUtils.isEmpty(s)) {
            Logger.error("SDKAuthMgr", "return data is null");
            this.authMgr.listener.onResult(String.valueOf(ErrorCodes.computeCode(17900000, 1, 5)), "return data is null");
        }
        this.authMgr.handleResponse(s);
    }
}
