package com.talletia.iptvclient.android.iptvclient.player;

/**
 * What a player engine reports: state codes (2 opened, 3 playing, 4 paused, 5 ended, 6 stopped,
 * 7 buffering, 9 buffered, 10 seeking, 11 seeked, 12 rendering, 13 time-shift protect window,
 * -1 failed), errors and the play position.
 */
public interface IPlayer {
    interface PlayerListener {
        void onStateChanged(int state);

        void onErrorEvent(String errorNo, String errorMsg);

        void onPositionChanged(long position);
    }
}
