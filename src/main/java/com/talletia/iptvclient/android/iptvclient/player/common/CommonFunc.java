package com.talletia.iptvclient.android.iptvclient.player.common;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

/**
 * Player-wide helpers: the player playing now, if any.
 */
public final class CommonFunc {
    private static VideoPlayer player;

    private CommonFunc() {
    }

    public static synchronized VideoPlayer getPlayer() {
        return player;
    }

    public static synchronized void setPlayer(VideoPlayer current) {
        player = current;
    }

    /** Forgets the player only if it is still the current one. */
    public static synchronized void clearPlayer(VideoPlayer released) {
        if (player == released) {
            player = null;
        }
    }
}
