/*
 * Defines what a playback engine must provide to VideoPlayer, which holds one engine and routes
 * every screen call through it. The abstract members (view, position, duration, tracks, logging,
 * video rect) are written by each engine. Every other method has a default that either forwards to
 * its twin or does nothing, so a call has an effect only when the engine overrides the end of that
 * chain. Engine events go back through the callback set in setListener.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.iptvclient.player.common.AssetStatus;
import com.talletia.iptvclient.android.iptvclient.player.common.AssetType;
import com.talletia.iptvclient.android.iptvclient.player.common.DisplayMode;
import com.talletia.iptvclient.android.iptvclient.player.common.PlaybackOption;
import com.talletia.iptvclient.android.iptvclient.player.common.PlaybackValue;
import com.talletia.iptvclient.android.iptvclient.player.common.VideoSurface;

import java.util.ArrayList;

/**
 * A player engine as VideoPlayer drives it. The engines spell the same contract two ways
 * (open/start2/... and openUrl/start3/...): VideoPlayer calls the first spelling, which by default
 * goes on to the second, so an engine overrides whichever spelling it uses.
 */
public abstract class BasePlayer {

    /**
     * VideoPlayer.setContainer passes the layout here; the engine puts its drawing view into it.
     */
    public abstract void initView(RelativeLayout parent);

    public abstract long getPosition();

    public abstract long getUtcPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    /**
     * AssetStatus picks between the track playing now and the one chosen for playback.
     */
    public abstract int getTrackIndex(AssetType assetType, AssetStatus assetStatus);

    /**
     * Fills the caller's list instead of returning one; VideoPlayer.getAudioTracks passes a fresh
     * empty list and returns it.
     */
    public abstract void collectAudioTracks(ArrayList<String> tracks);

    public abstract void collectVideoTracks(ArrayList<String> tracks);

    public abstract boolean selectAudioTrack(int index);

    public abstract boolean selectVideoTrack(int index);

    public abstract boolean selectSubtitleTrack(int index);

    public abstract void startLogging();

    /**
     * VideoPlayer.setZoomMode calls this with a null surface and its viewport, so an engine gets
     * null here from that path.
     */
    public abstract void setVideoRect(VideoSurface videoSurface, Rect rect);

    public abstract void eventHardwareAccelerationError();

    /**
     * The cast succeeds only for a PlayerCallback; any other listener, or null, reaches
     * setPlayerCallback as null. VideoPlayer always passes its EngineCallback, which is one.
     */
    public void setListener(IPlayer.PlayerListener listener) {
        setPlayerCallback(listener instanceof VideoPlayer.PlayerCallback ? (VideoPlayer.PlayerCallback) listener : null);
    }

    /**
     * VideoPlayer calls start2 only after the engine reports state 2 through the callback, so an
     * engine that opens but never reports 2 never starts playing.
     */
    public void open(String url) {
        openUrl(url);
    }

    public void start2() {
        start3();
    }

    public void pause2() {
        pause3();
    }

    public void resume2() {
        resume3();
    }

    public void suspend2() {
        suspend3();
    }

    /**
     * Goes on to restart, not resume3, unlike resume2.
     */
    public void resumeInBackground() {
        restart();
    }

    public void stop2() {
        stop3();
    }

    public void release2() {
        release3();
    }

    public void seek(long position) {
        seekTo(position);
    }

    /**
     * currentTime is the live edge and offset is relative to it: VideoPlayer.seekTimeShift with
     * utcMs 20000 and serverTime 50000 passes offset -30000.
     */
    public void seekUtc(long offset, long currentTime) {
        seekToUtc(offset, currentTime);
    }

    /**
     * The default 0 tells VideoPlayer.getState that the engine keeps no state, so it returns the
     * last state the callback reported.
     */
    public int getState() {
        return getPlayState();
    }

    public void setMuted(boolean muted) {
        setAudioMuted(muted);
    }

    public void setPlaybackOption(PlaybackOption option, PlaybackValue value) {
        setPlayerOption(option, value);
    }

    public void onStateChanged(DisplayMode from, DisplayMode to) {
        onDisplayChanged(from, to);
    }

    public void setLooped(boolean looped) {
    }

    public void setFullscreen(boolean fullscreen) {
    }

    public void onPrepared() {
    }

    public void onTitle(String title) {
    }

    public void onErrorEvent(String errorNo, String errorMsg) {
    }

    public void onDetached() {
    }

    // The second spelling; an engine that uses it overrides these.

    public void setPlayerCallback(VideoPlayer.PlayerCallback callback) {
    }

    public void openUrl(String url) {
    }

    public void start3() {
    }

    public void pause3() {
    }

    public void resume3() {
    }

    public void suspend3() {
    }

    public void restart() {
    }

    public void stop3() {
    }

    public void release3() {
    }

    public void seekTo(long position) {
    }

    public void seekToUtc(long offset, long currentTime) {
    }

    public int getPlayState() {
        return 0;
    }

    public void setAudioMuted(boolean muted) {
    }

    public void setPlayerOption(PlaybackOption option, PlaybackValue value) {
    }

    public void onDisplayChanged(DisplayMode from, DisplayMode to) {
    }

    public void onMessage(String what, String extra) {
    }

    public void enableCardboard(boolean enable) {
    }

    public void setSubtitlesVisible(boolean visible) {
    }

    public void onVideoStateChanged() {
    }

    public void onTrackChanged() {
    }

    public void setParameter(String value) {
    }
}
