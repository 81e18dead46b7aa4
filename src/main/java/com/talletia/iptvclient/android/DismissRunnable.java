/*
 * Runnable that dismisses the given DevicePickerPopup when it runs, used to close the popup after
 * a delay.
 */
package com.talletia.iptvclient.android;

class DismissRunnable
        implements Runnable {
    final DevicePickerPopup clickOwner;

    DismissRunnable(DevicePickerPopup clickOwner) {
        this.clickOwner = clickOwner;
    }

    public void run() {
        this.clickOwner.dismiss();
    }
}
