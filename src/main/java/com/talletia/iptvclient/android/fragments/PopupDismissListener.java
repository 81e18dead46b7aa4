/*
 * Spins the owning fragment's title icon through a half turn whenever the popup window is
 * dismissed.
 */
package com.talletia.iptvclient.android.fragments;

import android.animation.ObjectAnimator;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final RemoteControlFragment owner;
    PopupDismissListener(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Rotates from 180 to 360 degrees; 360 draws the same as 0, so the icon ends unrotated.
        ObjectAnimator.ofFloat(this.owner.titleIcon, "rotation", new float[]{180.0F, 360.0F}).start();
    }
}
