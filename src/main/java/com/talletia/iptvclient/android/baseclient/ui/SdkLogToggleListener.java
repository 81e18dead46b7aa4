/*
 * Check-change handler that turns the SDK debug log manager and the cast manager on together when
 * checked, and turns both off when unchecked.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.CompoundButton;

import com.talletia.androidsdk.cast.CastManager;
import com.talletia.androidsdk.log.DebugLogManager;

class SdkLogToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ConfigurePopupWindowNew owner;

    SdkLogToggleListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            DebugLogManager.getInstance().enable();
            CastManager.getInstance().start();
        } else {
            DebugLogManager.getInstance().disable();
            CastManager.getInstance().stop();
            // Only the unchecked path resets the owner's debug state, and it does so after both
            // managers are stopped.
            this.owner.resetDebugState();
        }

    }
}
