/*
 * Click handler that stages the inverse of the loaded enableLogout value in enableLogoutPending,
 * which the save handler compares to detect a change.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class EnableLogoutToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    EnableLogoutToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty value stages nothing; "0" stages "1", and any other value stages "0".
        if (!TextUtils.isEmpty(this.owner.enableLogout)) {
            if ("0".equals(this.owner.enableLogout)) {
                this.owner.enableLogoutPending = "1";
            } else {
                this.owner.enableLogoutPending = "0";
            }
        }

    }
}
