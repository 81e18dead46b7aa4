/*
 * Handles the registration response for the second registration step. On return code "0" it hides
 * the result text, stops the countdown timer and reports success with the stored phone number and
 * password. Otherwise it shows an error message that ErrorMessages maps from the return code.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

class RegisterCallback implements UserMgr.UserResponseCallback {
    final RegisterClickListener owner;
    RegisterCallback(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String returnCode, String errorMessage) {
        if(TextUtils.equals(returnCode, "0")) {
            this.owner.owner.resultText.setVisibility(View.GONE);
            this.owner.owner.countDownTimer.cancel();
            this.owner.owner.onRegisterSuccess(this.owner.owner.phoneNum, this.owner.owner.password);
        } else {
            String message = errorMessage;
            try {
                // If the return code is not numeric, the raw server error message is shown
                // instead.
                message = ErrorMessages.getMessage(errorMessage, Integer.valueOf(returnCode).intValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            this.owner.owner.resultText.setVisibility(View.VISIBLE);
            this.owner.owner.resultText.setText(message);
        }

    }
}
