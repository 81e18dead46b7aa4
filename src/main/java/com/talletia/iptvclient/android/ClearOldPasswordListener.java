/*
 * Click handler that empties the activity's oldPasswordEdit field by setting its text to the empty
 * string.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class ClearOldPasswordListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    ClearOldPasswordListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.oldPasswordEdit.setText("");
    }
}
