/*
 * Click handler that stages the inverse of the loaded guest flag in guestPending, for the save
 * handler's no-change comparison.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class GuestToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    GuestToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty flag leaves guestPending unchanged; "0" gives "1", and anything else
        // gives "0".
        if (!TextUtils.isEmpty(this.owner.guest)) {
            if ("0".equals(this.owner.guest)) {
                this.owner.guestPending = "1";
            } else {
                this.owner.guestPending = "0";
            }
        }

    }
}
