/*
 * Mirrors the lock checkbox onto lockButton and stops or resumes device-driven rotation. Checked
 * disables the orientation listener and unchecked enables it; a null listener is skipped.
 */
package com.talletia.iptvclient.android.voplayer;

import android.widget.CompoundButton;

class OrientationLockCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VOPlayerFragment fragment;

    OrientationLockCheckListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A compound button's setChecked notifies its listener only when the state actually
        // changes, so once both controls match, the syncing stops.
        fragment.lockButton.setChecked(isChecked);
        if (isChecked) {
            if (fragment.orientationListener != null) {
                fragment.orientationListener.disable();
            }
        } else {
            if (fragment.orientationListener != null) {
                fragment.orientationListener.enable();
            }
        }
    }

}
