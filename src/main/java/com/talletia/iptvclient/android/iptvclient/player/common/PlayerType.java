package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * The player engines, by the number PlayerBuilder takes.
 */
public enum PlayerType {
    PLAYER_TYPE_ZTEPLAYER(2), PLAYER_TYPE_ZTEVRPLAYER(3);

    private final int value;

    PlayerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The engine for a number; anything unknown plays on the ZTE player. */
    public static PlayerType valueOf(int value) {
        return value == PLAYER_TYPE_ZTEVRPLAYER.value ? PLAYER_TYPE_ZTEVRPLAYER : PLAYER_TYPE_ZTEPLAYER;
    }
}
