/*
 * Radio-group handler that stages the DLNA operation flag as "2" or "5" in dlnaOpFlagPending,
 * depending on which of the two interactive-type buttons is checked.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.RadioGroup;

import com.talletia.iptvclient.android.R;

class InteractiveTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ConfigurePopupWindowNew owner;

    InteractiveTypeChangeListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the pending flag
        // unchanged.
        if (checkedId == R.id.rb_configure_interactive_type_two) {
            this.owner.dlnaOpFlagPending = "2";
        } else if (checkedId == R.id.rb_configure_interactive_type_five) {
            this.owner.dlnaOpFlagPending = "5";
        }

    }
}
