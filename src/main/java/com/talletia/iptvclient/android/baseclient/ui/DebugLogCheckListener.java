/*
 * Check-change handler that logs each toggle and records in the owner whether player log writing
 * is wanted. The flag is kept only in memory here; the save click handler later commits it to
 * preferences.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.CompoundButton;

import com.talletia.androidsdk.log.Logger;

class DebugLogCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfigurePopupWindowNew owner;

    DebugLogCheckListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Logger.info("ConfigurePopupWindowNew", "ZTEPlayer DebugLog start");
        if (isChecked) {
            Logger.info("ConfigurePopupWindowNew", "ZTEPlayer startWriteLog");
            this.owner.writeLogEnabled = true;
        } else {
            Logger.info("ConfigurePopupWindowNew", "ZTEPlayer stopWriteLog");
            this.owner.writeLogEnabled = false;
        }

    }
}
