/*
 * Thread that sleeps about one second and then posts message 0 to the owner's show handler.
 */
package com.talletia.iptvclient.android.baseclient.ui;

class DelayedMessageThread extends Thread {
    final ConfigurePopupWindowNew owner;

    DelayedMessageThread(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        this.owner.showHandler.sendEmptyMessage(0);
    }
}
