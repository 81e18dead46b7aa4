/*
 * Mirrors the lock toggle onto lockSwitch so both controls show the same state. Checked means
 * locked: the orientation listener is disabled. Unchecked re-enables it, and a null listener is
 * skipped.
 */
package com.talletia.iptvclient.android.voplayer;

import android.widget.CompoundButton;

class OrientationLockToggleListener implements CompoundButton.OnCheckedChangeListener {

    final VOPlayerFragment fragment;

    OrientationLockToggleListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // An unchanged state on lockSwitch fires no listener, which ends any back-and-forth
        // between the two controls.
        fragment.lockSwitch.setChecked(isChecked);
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
