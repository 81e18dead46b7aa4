/*
 * Result callback for a password change through UserMgr. A retcode of "0", compared ignoring case,
 * stores the new password through updatePassword and toasts the success string; any other code
 * toasts errormsg as given. The activity finishes in both cases.
 */
package com.talletia.iptvclient.android;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;

class PasswordChangeCallback implements UserMgr.ResultCallback {
    final UserChangePasswordActivity activity;

    PasswordChangeCallback(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onResult(String retcode, String errormsg) {
        Logger.debug("UserChangePasswordActivity", "returncode = " + retcode + ",errorMsg = " + errormsg);
        if ("0".equalsIgnoreCase(retcode)) {
            this.activity.updatePassword();
            // The toast is built from the application context, so it can stay on screen after the
            // finish call that follows.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.password_berhasil_diganti) , Toast.LENGTH_LONG).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), errormsg, Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
