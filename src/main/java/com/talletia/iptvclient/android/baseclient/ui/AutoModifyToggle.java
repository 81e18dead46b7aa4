/*
 * Click handler that stages the opposite of the loaded automatic-modification flag in
 * automaticModPending, which the save handler later compares with automaticMod.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class AutoModifyToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    AutoModifyToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty current value stages nothing; "0" stages "1", and any other value, such
        // as "1", stages "0".
        if (!TextUtils.isEmpty(this.owner.automaticMod)) {
            if ("0".equals(this.owner.automaticMod)) {
                this.owner.automaticModPending = "1";
            } else {
                this.owner.automaticModPending = "0";
            }
        }

    }
}
