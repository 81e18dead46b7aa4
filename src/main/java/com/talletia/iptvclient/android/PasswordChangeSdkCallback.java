/*
 * HTTP callback for a password change request. Both outcomes dismiss the activity's progress
 * dialog. On a response body, the JSON field returncode decides the path: 0 stores the new
 * password and shows the success dialog, and any other value shows an error message dialog.
 */
package com.talletia.iptvclient.android;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class PasswordChangeSdkCallback
        implements HttpRequest.DataCallback {
    final UserChangePasswordActivity activity;

    PasswordChangeSdkCallback(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onFailReturn(int arg0, String arg1) {
        // A failure only logs the code and message and closes the progress dialog; the user gets
        // no dialog.
        Logger.debug("UserChangePasswordActivity", "sdkChangeUserPasswordToSpeedy  onDataReturn,arg0= " + arg1 + " ,arg1=" + arg0);

        this.activity.progressDialog.dismiss();
    }

    public void onDataReturn(String arg0) {
        this.activity.progressDialog.dismiss();
        Logger.debug("UserChangePasswordActivity", "sdkChangeUserPasswordToSpeedy:  onDataReturn,arg0= " + arg0);
        try {
            JSONObject jsonobj = new JSONObject(arg0);
            int retcode = jsonobj.getInt("returncode");
            if (retcode == 0) {
                this.activity.updatePassword();
                this.activity.showMessageDialog(this.activity.getResources().getString(R.string.password_berhasil_diganti));
            } else {
                // The JSON key for the error text is taken from a string resource, not a literal,
                // so changing that resource changes which field is read.
                String msg = jsonobj.getString(this.activity.getResources().getString(R.string.errormsg));
                this.activity.showMessageDialog(msg);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key is only logged; no dialog appears, although the
            // progress dialog is already gone.
            Logger.warn("UserChangePasswordActivity", e.getMessage());
        }
    }
}
