package com.talletia.iptvclient.android.voplayer;

import android.os.Handler;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

/**
 * Runs a time-shift seek a moment later, so quick repeated seeks end in one.
 */
class SeekController {
    final VideoPlayer player;
    private final Handler handler = new Handler();
    private Runnable pending;

    SeekController(VideoPlayer player) {
        this.player = player;
    }

    /** Seeks offsetMs from the base time (0: now) after delayMs; a newer seek replaces one not yet run. */
    void seekLater(int offsetMs, int baseTime, long delayMs) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new DeferredSeekTask(this, offsetMs, baseTime);
        handler.postDelayed(pending, delayMs);
    }
}
