/*
 * Runnable that opens the device picker through the fragment unless the picker is already showing.
 */
package com.talletia.iptvclient.android.fragments;

class DelayedShowRunnable implements Runnable {
    final RemoteControlFragment owner;
    DelayedShowRunnable(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(!this.owner.devicePicker.isShowing()) {
            this.owner.showDevicePicker();
        }
    }
}
