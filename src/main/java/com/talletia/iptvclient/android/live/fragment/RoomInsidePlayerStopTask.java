/*
 * Stops and releases the fragment's player, then detaches its listener so no further player events
 * reach the fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

class RoomInsidePlayerStopTask implements Runnable {
    final ITVLiveRoomInsideFragment fragment;

    RoomInsidePlayerStopTask(ITVLiveRoomInsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.player.stop();
        fragment.player.release();
        // The cast fixes the parameter type of setListener for the null argument.
        fragment.player.setListener((VideoPlayer.PlayerListener) null);
    }
}
