/*
 * Upload callback that checks the old password before a change. On success it closes the checking
 * dialog and parses the JSON response. A returncode of "0" starts the change, through
 * changePasswordByBms when the IsDividePlat config value is "0" and through changePassword
 * otherwise. Other codes are only logged. On error it toasts a network message when the message
 * equals the activity's ioExceptionTag, and a check-failed message otherwise.
 */
package com.talletia.iptvclient.android;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.FaceUploader;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.json.JSONObject;

class PasswordCheckCallback implements FaceUploader.UploadCallback {
    final UserChangePasswordActivity activity;

    PasswordCheckCallback(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        this.activity.dismissCheckingDialog();
        try {
            JSONObject jsonObj = new JSONObject(response);
            String retCode = jsonObj.getString("returncode");
            if ("0".equals(retCode)) {
                // SubmitClickListener makes the same IsDividePlat switch, so both paths reach the
                // same change method for a given config.
                if ("0".equalsIgnoreCase(ConfigStore.getValue("IsDividePlat"))) {
                    this.activity.changePasswordByBms();
                } else
                    this.activity.changePassword();
            } else {
                Logger.debug("UserChangePasswordActivity", "returnstr=" + response);
            }
        } catch (Exception e) {
            // Parse errors are only printed, so the user gets no feedback after the checking
            // dialog closes.
            e.printStackTrace();
        }
    }

    public void onError(int errorCode, String errorMessage) {
        this.activity.dismissCheckingDialog();
        Logger.debug("UserChangePasswordActivity", "returncode=" + errorCode + ",errormsg=" + errorMessage);
        if (UserChangePasswordActivity.ioExceptionTag.equals(errorMessage)) {
            ToastMessenger.getInstance().showStatus(com.iptvclient.android.fastway.R.string.network_exception_please_try_later);
        } else {
            ToastMessenger.getInstance().showStatus(R.string.check_failed);
        }
    }
}
