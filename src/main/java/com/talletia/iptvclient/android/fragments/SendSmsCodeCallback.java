package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

/**
 * Callback for send SMS code.
 */
class SendSmsCodeCallback implements UserMgr.Callback {
    private final SendSmsCodeClickListener owner;

    SendSmsCodeCallback(SendSmsCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String status, String data) {
        // Status "0" shows nothing. Any other status, null included, must parse as an integer, or
        // Integer.valueOf throws.
        if (!TextUtils.equals(status, "0")) {
            String message = ErrorMessages.getMessage(data, Integer.valueOf(status));
            Toast.makeText(owner.fragment.activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
