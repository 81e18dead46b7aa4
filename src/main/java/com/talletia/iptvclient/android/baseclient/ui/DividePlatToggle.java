/*
 * Click handler that stages the inverse of the loaded divide-platform flag in dividePlatPending:
 * "0" stages "1", and any other value stages "0".
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class DividePlatToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    DividePlatToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty loaded flag stages nothing, so the pending value keeps its previous
        // content.
        if (!TextUtils.isEmpty(this.owner.isDividePlat)) {
            if (this.owner.isDividePlat.equals("0")) {
                this.owner.dividePlatPending = "1";
            } else {
                this.owner.dividePlatPending = "0";
            }
        }

    }
}
