package com.talletia.iptvclient.android.iptvclient.player;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.iptvclient.player.common.CommonFunc;
import com.talletia.iptvclient.android.iptvclient.player.common.Log2;

import java.util.ArrayList;

/**
 * The player the screens use: plays a URL on an engine (BasePlayer), starts it once it is open
 * and reports its states (IPlayer's codes), position and errors to one listener.
 */
public class VideoPlayer {

    /**
     * What a screen hears from the player. Screens spell it differently (onStatusChanged or
     * onPlayerState, onProgress or onTimeChanged), so each goes on to the other spelling and a
     * screen overrides the ones it uses.
     */
    public interface PlayerListener {
        default void onStatusChanged(int status) {
            onPlayerState(status);
        }

        default void onPlayerState(int state) {
        }

        default void onProgress(long positionMs) {
            onTimeChanged(positionMs);
        }

        default void onTimeChanged(long positionMs) {
        }

        default void onError(String errorCode, String url) {
            onEvent(errorCode, url);
        }

        default void onEvent(String what, String extra) {
        }
    }

    /** What an engine reports, in the second spelling: onPlayerEvent and onError. */
    public interface PlayerCallback extends IPlayer.PlayerListener {
        default void onPlayerEvent(int state) {
            onStateChanged(state);
        }

        default void onError(String errorCode, String playerType) {
            onErrorEvent(errorCode, playerType);
        }
    }

    private final BasePlayer engine;
    private PlayerListener listener;
    private String url;
    private int state;
    private int zoomMode;
    private boolean released;
    private boolean opened;

    VideoPlayer(BasePlayer engine) {
        this.engine = engine;
        engine.setListener(new EngineCallback());
    }

    public void setContainer(RelativeLayout container) {
        engine.initView(container);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setZoomMode(int mode, Rect viewport) {
        zoomMode = mode;
        engine.setVideoRect(null, viewport);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Opens the URL set before (playback starts when the engine reports it open); once it is
     * open, starts it.
     */
    public void play() {
        if (released) {
            return;
        }
        if (opened) {
            engine.start2();
            return;
        }
        CommonFunc.setPlayer(this);
        engine.open(url);
    }

    public void play(String url) {
        setUrl(url);
        opened = false;
        play();
    }

    public void start() {
        engine.start2();
    }

    public void pause() {
        engine.pause2();
    }

    public void resume() {
        engine.resume2();
    }

    public void stop() {
        opened = false;
        engine.stop2();
    }

    public void release() {
        if (!released) {
            released = true;
            engine.release2();
            CommonFunc.clearPlayer(this);
        }
    }

    public void seek(long positionMs) {
        engine.seek(positionMs);
    }

    /** Time shift: seeks to serverTime + offsetMs (offsetMs is zero or negative). */
    public void seek(long offsetMs, long serverTime) {
        engine.seekUtc(offsetMs, serverTime);
    }

    public void seekTo(long positionMs) {
        seek(positionMs);
    }

    /** Time shift: seeks to the absolute time utcMs, the live edge being serverTime. */
    public void seekTimeShift(long utcMs, long serverTime) {
        seek(utcMs - serverTime, serverTime);
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public long getPosition() {
        return engine.getPosition();
    }

    public long getDuration() {
        return engine.getDuration();
    }

    /** The last state the engine reported, or the engine's own when it has one. */
    public int getState() {
        int engineState = engine.getState();
        return engineState != 0 ? engineState : state;
    }

    public ArrayList<String> getAudioTracks() {
        ArrayList<String> tracks = new ArrayList<String>();
        engine.collectAudioTracks(tracks);
        return tracks;
    }

    public boolean selectAudioTrack(int index) {
        return engine.selectAudioTrack(index);
    }

    public boolean selectSubtitleTrack(int index) {
        return engine.selectSubtitleTrack(index);
    }

    public void startLogging() {
        engine.startLogging();
    }

    private final class EngineCallback implements PlayerCallback {
        @Override
        public void onStateChanged(int newState) {
            Log2.info("VideoPlayer", "state " + newState);
            state = newState;
            if (newState == 2) {
                opened = true;
                engine.start2();
            }
            if (listener != null) {
                listener.onStatusChanged(newState);
            }
        }

        @Override
        public void onErrorEvent(String errorNo, String errorMsg) {
            Log2.error("VideoPlayer", "error " + errorNo + ": " + errorMsg);
            state = -1;
            if (listener != null) {
                listener.onError(errorNo, url);
            }
        }

        @Override
        public void onPositionChanged(long position) {
            if (listener != null) {
                listener.onProgress(position);
            }
        }
    }
}
