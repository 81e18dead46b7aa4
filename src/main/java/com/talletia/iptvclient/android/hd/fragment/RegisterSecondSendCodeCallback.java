/*
 * Result handler for the SMS code request made by the send-code click listener: a code other than
 * "0", null included, shows the server message as a long toast, reaching the activity through the
 * listener's own owner.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.androidsdk.service.UserMgr;

class RegisterSecondSendCodeCallback implements UserMgr.ResultCallback {
    final RegisterSecondSendCodeClickListener owner;

    RegisterSecondSendCodeCallback(RegisterSecondSendCodeClickListener outer) {
        owner = outer;
    }

    @Override
    public void onResult(String code, String message) {
        if (!TextUtils.equals(code, "0")) {
            Toast.makeText(owner.owner.activity, message, Toast.LENGTH_LONG).show();
        }

    }
}
