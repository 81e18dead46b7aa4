/*
 * Handles the registration result: code "0" hides the check text, stops the countdown and
 * completes registration with the owner's phone number and password; any other code shows an error
 * message in the check text.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

class RegisterSubmitCallback implements UserMgr.RegisterResultCallback {
    final RegisterSecondSubmitClickListener owner;

    RegisterSubmitCallback(RegisterSecondSubmitClickListener outer) {
        owner = outer;
    }

    @Override
    public void onResult(String code, String message) {
        if (TextUtils.equals(code, "0")) {
            owner.owner.checkResultText.setVisibility(View.GONE);
            owner.owner.countDownTimer.cancel();
            owner.owner.finishRegistration(owner.owner.phoneNumber, owner.owner.password);
        } else {
            String errorText = message;
            try {
                // A numeric code such as "1002" is mapped through ErrorMessages with the server
                // message as input; a code that is null or not an integer throws
                // NumberFormatException, and the raw server message is shown instead.
                errorText = ErrorMessages.getMessage(message, Integer.valueOf(code).intValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            owner.owner.checkResultText.setVisibility(View.VISIBLE);
            owner.owner.checkResultText.setText(errorText);
        }

    }
}
