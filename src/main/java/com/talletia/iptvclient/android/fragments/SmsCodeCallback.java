/*
 * Callback for the SMS code request. When the return code is not "0", it shows the error message
 * as a long toast on the registration fragment's activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.androidsdk.service.UserMgr;

class SmsCodeCallback implements UserMgr.ResponseCallback {
    final SmsCodeClickListener owner;
    SmsCodeCallback(SmsCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String returnCode, String errorMessage) {
        if (!TextUtils.equals(returnCode, "0")) {
            Toast.makeText(this.owner.owner.activity, errorMessage, Toast.LENGTH_LONG).show();
        }

    }
}
