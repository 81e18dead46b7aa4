/*
 * Runnable that empties the fragment's numShowText display each time it runs.
 */
package com.talletia.iptvclient.android.fragments;

/**
 * 遥控器面板
 *
 */
class ClearTextRunnable implements Runnable {
    final RemoteControlFragment owner;
    ClearTextRunnable(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.numShowText.setText("");
    }
}
