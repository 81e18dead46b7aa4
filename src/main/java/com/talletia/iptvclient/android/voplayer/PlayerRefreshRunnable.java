/*
 * Runnable form of the player fragment's refreshPlayInfo, for posting to a handler or thread.
 */
package com.talletia.iptvclient.android.voplayer;

class PlayerRefreshRunnable implements Runnable {

    final VOPlayerFragment fragment;

    PlayerRefreshRunnable(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshPlayInfo();
    }

}
