/*
 * Click handler that flips the staged debug start and stop pair, so the two pending values always
 * end up opposite to each other.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class DebugLogToggleListener implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    DebugLogToggleListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Both loaded values must be non-empty, and only the pairs "1"/"0" and "0"/"1" are
        // flipped. Any other pair, such as "1"/"1", leaves the pending values as they were.
        if (!TextUtils.isEmpty(this.owner.debugStart) && !TextUtils.isEmpty(this.owner.debugStop)) {
            if ("1".equals(this.owner.debugStart) && "0".equals(this.owner.debugStop)) {
                this.owner.debugStartPending = "0";
                this.owner.debugStopPending = "1";
            } else if ("0".equals(this.owner.debugStart) && "1".equals(this.owner.debugStop)) {
                this.owner.debugStartPending = "1";
                this.owner.debugStopPending = "0";
            }
        }

    }
}
