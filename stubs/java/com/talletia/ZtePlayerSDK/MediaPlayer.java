/*
 * Stand-in for the ZTE player SDK's media player (the engine's native library is not available
 * here). It keeps the player's state machine and delivers its events on the main thread. The SDK
 * licence stays in force: this stand-in holds no vendor key, so checkLicense can verify no licence
 * text and refuses it, and an open then ends in event 290 (LicenseCheckFail) without playing.
 */
package com.talletia.ZtePlayerSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MediaPlayer {

    /** Player states as getPlayerState reports them. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_OPENED = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_ERROR = 7;

    /** Licence check results. */
    public static final int LICENSE_OK = 0;
    public static final int LICENSE_MISSING = -1;
    public static final int LICENSE_UNVERIFIED = -2;

    public static class Event extends ZTEEvent {
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int SeekEnd = 286;
        public static final int LicenseCheckFail = 290;
        public static final int OpenEnd = 292;

        private final long errorCode;

        public Event(int type, long errorCode) {
            super(type);
            this.errorCode = errorCode;
        }

        public long getErrorCode() {
            return errorCode;
        }
    }

    public interface EventListener {
        void onEvent(ZTEEvent event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final ZTEPlayerSDK sdk;
    private final ZTEVout vout = new ZTEVout();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private int state = STATE_IDLE;
    private int licenseResult = LICENSE_MISSING;
    private long time;
    private long utcTime;

    public MediaPlayer(ZTEPlayerSDK sdk) {
        this.sdk = sdk;
    }

    /** A player with no engine behind it, as used for still images. */
    public MediaPlayer() {
        this(null);
    }

    /**
     * Verifying a licence needs the vendor's key, which this stand-in does not hold: an empty text
     * is missing, any other text cannot be verified. Both are refusals.
     */
    public int checkLicense(Context context, String license) {
        licenseResult = TextUtils.isEmpty(license) ? LICENSE_MISSING : LICENSE_UNVERIFIED;
        return licenseResult;
    }

    public ZTEVout getZTEVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Opens the media set before; a refused licence ends the open with event 290. */
    public void open_async() {
        if (media == null || sdk == null || sdk.isReleased()) {
            return;
        }
        time = 0;
        if (licenseResult != LICENSE_OK) {
            state = STATE_ERROR;
            post(Event.LicenseCheckFail, licenseResult);
            return;
        }
        state = STATE_OPENED;
        post(Event.OpenEnd, 0);
    }

    public void start() {
        if (state == STATE_OPENED || state == STATE_PAUSED) {
            state = STATE_PLAYING;
            post(Event.Playing, 0);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
            post(Event.Paused, 0);
        }
    }

    public void stop() {
        if (state != STATE_IDLE && state != STATE_STOPPED) {
            state = STATE_STOPPED;
            post(Event.Stopped, 0);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getPlayerState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        if (isSeekable()) {
            this.time = time;
            post(Event.SeekEnd, 0);
        }
    }

    public long getUTCTime() {
        return utcTime;
    }

    public void setUTCTime(long utcTime) {
        if (isSeekable()) {
            this.utcTime = utcTime;
            post(Event.SeekEnd, 0);
        }
    }

    /** Length in ms, or -1 while no media is open. */
    public long getLength() {
        return isSeekable() ? 0 : -1;
    }

    public int getVideoTrack() {
        return -1;
    }

    public int getAudioTrack() {
        return -1;
    }

    public int getSubtitleTrack() {
        return -1;
    }

    public int getAudioTracksCount() {
        return 0;
    }

    public int getVideoTracksCount() {
        return 0;
    }

    public TrackDescription[] getAudioTracks() {
        return null;
    }

    public TrackDescription[] getVideoTracks() {
        return null;
    }

    public boolean setAudioTrack(int index) {
        return false;
    }

    public boolean setVideoTrack(int index) {
        return false;
    }

    public boolean setSubtitleTrack(int index) {
        return false;
    }

    private boolean isSeekable() {
        return state == STATE_OPENED || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    /** Events reach the listener that is set when they are delivered. */
    private void post(int type, long errorCode) {
        final Event event = new Event(type, errorCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventListener current = listener;
                if (current != null) {
                    current.onEvent(event);
                }
            }
        });
    }
}
