/*
 * Reports the outcome of an authentication HTTP request to AuthMgr: a failure is turned into a
 * code by ErrorCodes.computeCode with 17900000 and 1, and the reply body is passed to the manager.
 */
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
    public void onFailReturn(final int failCode, final String failMsg) {
        // Only failCode % 1000 goes into the code; a negative failCode yields a negative remainder in Java.
        this.authMgr.listener.onResult(String.valueOf(ErrorCodes.computeCode(17900000, 1, failCode % 1000)), failMsg);
    }
    
    @Override
    public void onDataReturn(final String data) {
        if (TextUtils.isEmpty(data)) {
            Logger.error("SDKAuthMgr", "return data is null");
            // An empty reply is reported through the same code computation as failures, with 5 as
            // the last argument.
            this.authMgr.listener.onResult(String.valueOf(ErrorCodes.computeCode(17900000, 1, 5)), "return data is null");
        }
        // Parsing and reporting of the reply body is left to the manager's handleResponse.
        this.authMgr.handleResponse(data);
    }
}
