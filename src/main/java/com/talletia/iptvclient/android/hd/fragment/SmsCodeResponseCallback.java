/*
 * Reports a failed SMS code request: any resultCode other than "0", null included, shows message
 * in a long toast, while success shows nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.androidsdk.service.UserMgr;

class SmsCodeResponseCallback implements UserMgr.SmsCodeCallback {
    final SmsCodeRequestListener request;

    SmsCodeResponseCallback(SmsCodeRequestListener request) {
        this.request = request;
    }

    @Override
    public void onResult(String resultCode, String message) {
        if (!TextUtils.equals("0", resultCode)) {
            Toast.makeText(request.fragment.activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
