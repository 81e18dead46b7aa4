/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the audio render. It keeps its run state and volume; the stand-in engine decodes
 * no audio, so it plays none.
 */
package com.telvinex.OSMPRender;

import com.telvinex.OSMPUtils.voOSAudioFormat;

public class voAudioRender {
    public enum UNSTABLE_REASON {
        SEEK, CONNECTION_STATE_CHANGE
    }

    public interface onAudioRenderListener {
        int onGetFormatID();

        voOSAudioFormat onGetAudioFormat();

        int onAudioRenderEvent(int msgId, int param1, int param2, Object obj);

        long onSetAudioParam(int id, Object param);

        Object onGetAudioParam(long id);

        long GetAudioData(byte[] audioData);

        long onGetPos();
    }

    private enum State {
        IDLE, RUNNING, PAUSED, STOPPED
    }

    private final onAudioRenderListener listener;
    private State state = State.IDLE;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean bluetooth;
    private UNSTABLE_REASON pendingReconfig;

    public voAudioRender(onAudioRenderListener listener) {
        this.listener = listener;
    }

    public void init() {
        state = State.IDLE;
    }

    public void run() {
        state = State.RUNNING;
    }

    public void pause() {
        if (state == State.RUNNING) {
            state = State.PAUSED;
        }
    }

    public void stop() {
        state = State.STOPPED;
    }

    public void flush() {
        pendingReconfig = null;
    }

    public void notifyReconfigAudioTrack(UNSTABLE_REASON reason) {
        pendingReconfig = reason;
    }

    public void arsetVolume(float left, float right) {
        leftVolume = Math.max(0f, Math.min(1f, left));
        rightVolume = Math.max(0f, Math.min(1f, right));
    }

    /** A DSP clock drives playback only over an output that keeps time itself; none does here. */
    public boolean DSPClockEnable() {
        return false;
    }

    public void setBluetoothStatus(boolean connected) {
        bluetooth = connected;
    }

    public void hdmiDisConnect() {
        notifyReconfigAudioTrack(UNSTABLE_REASON.CONNECTION_STATE_CHANGE);
    }

    public void unInit() {
        state = State.IDLE;
    }
}
