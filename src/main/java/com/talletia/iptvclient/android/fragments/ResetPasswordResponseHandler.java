/*
 * Turns the password reset reply into feedback for the user. A JSON reply is read for "result" and
 * "description" and shown as a success or failure toast. Transport failures go through
 * onFailReturn and are shown the same way.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseHandler implements HttpRequest.DataCallback {
    final ForgetPasswordSubmitListener listener;

    ResetPasswordResponseHandler(ForgetPasswordSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataReturn(String response) {
        try {
            JSONObject rootJson = new JSONObject(response);
            String code = rootJson.optString("result");
            String info = rootJson.optString("description");
            // On result "0" the countdown is cancelled and success is shown. The stored password
            // is updated only if the signed-in username equals the reset phone number, and the
            // screen is popped off the back stack.
            if (TextUtils.equals(code, "0")) {
                listener.fragment.countDownTimer.cancel();
                Toast.makeText(listener.fragment.activity,listener.fragment.activity.getResources().getString(R.string.reset_password_sucessful), Toast.LENGTH_LONG).show();
                if (listener.fragment.accountManager.getUserName().equals(listener.fragment.phoneNum)) {
                    listener.fragment.accountManager.setPassword(listener.fragment.newPassword);
                }
                listener.fragment.getFragmentManager().popBackStack();
            } else {
                // The result code must parse as an integer; a missing or non-numeric "result"
                // throws NumberFormatException and falls to the generic failure toast below.
                info = ErrorMessages.getMessage(info, Integer.valueOf(code).intValue());
                Toast.makeText(listener.fragment.activity, listener.fragment.activity.getResources().getString(R.string.reset_password_fail) + info, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(listener.fragment.activity, listener.fragment.activity.getResources().getString(R.string.reset_password_fail), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String info) {
        // The error code is mapped through ErrorMessages the same way as a non-zero result before
        // the failure toast shows.
        info = ErrorMessages.getMessage(info, errorCode);
        Toast.makeText(listener.fragment.activity, listener.fragment.activity.getResources().getString(R.string.reset_password_fail) + info, Toast.LENGTH_LONG).show();
    }
}
