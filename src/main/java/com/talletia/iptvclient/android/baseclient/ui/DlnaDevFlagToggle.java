/*
 * Click handler that stages the inverse of dlnaDevFlag in dlnaDevFlagPending: "0" becomes "1", and
 * any other value, such as "1", becomes "0".
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class DlnaDevFlagToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    DlnaDevFlagToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty loaded flag leaves the pending value unchanged.
        if (!TextUtils.isEmpty(this.owner.dlnaDevFlag)) {
            if (this.owner.dlnaDevFlag.equals("0")) {
                this.owner.dlnaDevFlagPending = "1";
            } else {
                this.owner.dlnaDevFlagPending = "0";
            }
        }

    }
}
