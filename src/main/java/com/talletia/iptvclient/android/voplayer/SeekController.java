package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

/**
 * Runs a time-shift seek a moment later, so quick repeated seeks end in one.
 */
class SeekController {
    final VideoPlayer player;

    SeekController(VideoPlayer player) {
        this.player = player;
    }
}
