/*
 * Submit handler for the password-change form. It stores the trimmed old, new and confirm texts on
 * the activity, hides the keyboard and runs the three checks. It then starts the change through
 * changePasswordByBms when IsDividePlat is "0", and through changePassword otherwise.
 */
package com.talletia.iptvclient.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.common.config.ConfigStore;

class SubmitClickListener
        implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    SubmitClickListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The values are trimmed before they are stored, so e.g. " abc " is checked and sent as
        // "abc".
        this.activity.oldPassword = this.activity.oldPasswordEdit.getText().toString().trim();
        this.activity.newPassword = this.activity.newPasswordEdit.getText().toString().trim();
        this.activity.confirmPassword = this.activity.confirmPasswordEdit.getText().toString().trim();

        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
        // The checks run in the order old, new, confirm and stop at the first failure, which also
        // cancels the submission.
        if ((!this.activity.checkOldPassword()) || (!this.activity.checkNewPassword()) || (!this.activity.checkConfirmPassword())) {
            return;
        }
        if ("0".equalsIgnoreCase(ConfigStore.getValue("IsDividePlat"))) {
            this.activity.changePasswordByBms();
        } else
            this.activity.changePassword();
    }
}
