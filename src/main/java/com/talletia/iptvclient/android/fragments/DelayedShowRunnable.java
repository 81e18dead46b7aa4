package com.talletia.iptvclient.android.fragments;

class DelayedShowRunnable implements Runnable {
    final RemoteControlFragment owner;
    DelayedShowRunnable(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(!this.owner.popup.isShowing()) {
            this.owner.showDevicePicker();
        }
    }
}
