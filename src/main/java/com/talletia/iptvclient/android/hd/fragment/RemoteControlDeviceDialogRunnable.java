/*
 * Runnable bound to the remote control fragment that consults its device controller's isShowing
 * state when run.
 */
package com.talletia.iptvclient.android.hd.fragment;

class RemoteControlDeviceDialogRunnable implements Runnable {
    final RemoteControlFragmentHD owner;

    RemoteControlDeviceDialogRunnable(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void run() {
        if (!owner.deviceController.isShowing()) {
            ;
        }

    }
}
