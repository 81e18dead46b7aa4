/*
 * Click handler that stages the inverse of dlnaFlag in dlnaFlagPending, which the save handler's
 * no-change check compares against dlnaFlag.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class DlnaFlagToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    DlnaFlagToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty flag stages nothing; "0" stages "1", and anything else stages "0".
        if (!TextUtils.isEmpty(this.owner.dlnaFlag)) {
            if (this.owner.dlnaFlag.equals("0")) {
                this.owner.dlnaFlagPending = "1";
            } else {
                this.owner.dlnaFlagPending = "0";
            }
        }

    }
}
