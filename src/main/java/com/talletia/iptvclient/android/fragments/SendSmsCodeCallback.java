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
        // Status "0" shows nothing. Any other status shows its message, with the code when it is
        // an integer.
        if (!TextUtils.equals(status, "0")) {
            String message = data;
            try {
                message = ErrorMessages.getMessage(data, Integer.valueOf(status));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Toast.makeText(owner.fragment.activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
