/*
 * Holds two int arguments and, when run, passes them unchanged and in order to seek on the seek
 * controller's player, so the seek can be queued as a Runnable.
 */
package com.talletia.iptvclient.android.voplayer;

class DeferredSeekTask implements Runnable {
    final SeekController owner;
    final int firstValue;
    final int secondValue;

    DeferredSeekTask(SeekController owner, int firstValue, int secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        owner.player.seek(firstValue, secondValue);
    }
}
