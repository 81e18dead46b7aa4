/*
 * Stand-in for the native engine of the VisualOn-style OSMP+ player SDK (com.telvinex; its .so is
 * not available). It keeps the engine's state and parameters and reports to the Java layer through
 * VOCommonPlayerJavaImpl.onVOEventInternal, as the native engine does. It demuxes and decodes
 * nothing: an open checks that the source can be reached and then reports open-finished; a source
 * that needs DRM fails, since this engine has no DRM plug-in and gets no keys.
 */
package com.telvinex.OSMPPlayerImpl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class VOCommonPlayerJNI {
    static final int EVENT_SEEK_COMPLETE = 13;
    static final int EVENT_OPEN_FINISHED = 0x02000010;
    static final long PARAM_DRM_LIBRARY = 0x03000020L;
    static final long PARAM_DRM_CONTEXT = 50397188L;
    private static final long PARAM_PLAYER_TYPE = 23;
    private static final long PARAM_POSITION = 69641;
    private static final long PARAM_AUDIO_DATA = 69634;
    private static final long PARAM_VIDEO_DATA = 69633;
    private static final long PARAM_FORMAT_ID = 88;
    private static final long PARAM_AUDIO_FORMAT = 20;

    private enum State {
        IDLE, OPENING, OPENED, PLAYING, PAUSED, STOPPED, CLOSED
    }

    /** The engine is in place (here: this stand-in). */
    public boolean mJNILoaded = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<Long, Object> params = new HashMap<Long, Object>();
    private VOCommonPlayerJavaImpl callback;
    private boolean available = true;
    private int engineType = -1;
    private Surface surface;
    private State state = State.IDLE;
    private long position;
    private long playingSince;
    private int openGeneration;

    void setCallback(VOCommonPlayerJavaImpl callback) {
        this.callback = callback;
    }

    public boolean isAvailable() {
        return available;
    }

    public int nativeInit(int engineType, VOOSMPInitParam initParam) {
        if (initParam == null || initParam.getContext() == null) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT.getValue();
        }
        this.engineType = engineType;
        return 0;
    }

    public int nativeSetParam(long id, Object value) {
        params.put(id, value);
        return 0;
    }

    public Object nativeGetParam(long id, Object out) {
        if (id == PARAM_POSITION) {
            return currentPosition();
        }
        if (id == PARAM_PLAYER_TYPE) {
            return engineType;
        }
        if (id == PARAM_FORMAT_ID || id == PARAM_AUDIO_DATA || id == PARAM_VIDEO_DATA) {
            // no decoder: no format and no decoded bytes
            return 0;
        }
        if (id == PARAM_AUDIO_FORMAT) {
            return new int[] {0, 0, 0};
        }
        return params.get(id);
    }

    public int nativeSetView(Surface surface) {
        this.surface = surface;
        return 0;
    }

    public int nativeSetZoomMode(int mode, int[] viewport) {
        params.put(-1L, viewport);
        return 0;
    }

    /**
     * Opens asynchronously: reports open-finished with 0, or with the error when the source
     * cannot be reached or needs DRM.
     */
    public int nativeOpen(final String url, int flag, int format, VOOSMPOpenParam openParam, Surface surface) {
        if (state == State.OPENING || state == State.OPENED || state == State.PLAYING || state == State.PAUSED) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS.getValue();
        }
        state = State.OPENING;
        position = 0;
        final int generation = ++openGeneration;
        final boolean needsDrm = params.get(PARAM_DRM_CONTEXT) != null || params.get(PARAM_DRM_LIBRARY) != null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int result = needsDrm ? VO_OSMP_RETURN_CODE.VO_OSMP_ERR_DRM.getValue() : reach(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != openGeneration || state != State.OPENING) {
                            return;
                        }
                        state = result == 0 ? State.OPENED : State.IDLE;
                        report(EVENT_OPEN_FINISHED, result, 0);
                    }
                });
            }
        }, "vo-open").start();
        return 0;
    }

    int nativeStart() {
        if (state != State.OPENED && state != State.PAUSED && state != State.STOPPED) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS.getValue();
        }
        state = State.PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        return 0;
    }

    int nativePause() {
        if (state != State.PLAYING) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS.getValue();
        }
        position = currentPosition();
        state = State.PAUSED;
        return 0;
    }

    public void nativeResume() {
        if (state == State.PAUSED) {
            nativeStart();
        }
    }

    int nativeStop() {
        if (state == State.PLAYING || state == State.PAUSED) {
            position = 0;
            state = State.STOPPED;
        }
        return 0;
    }

    /** Seeks in an open source; returns the new position or -1, and reports seek-complete. */
    long nativeSetPosition(long target) {
        if (state != State.OPENED && state != State.PLAYING && state != State.PAUSED) {
            return -1;
        }
        position = Math.max(0, target);
        playingSince = SystemClock.elapsedRealtime();
        report(EVENT_SEEK_COMPLETE, 0, 0);
        return position;
    }

    long nativeGetPosition() {
        return currentPosition();
    }

    boolean isPlaying() {
        return state == State.PLAYING;
    }

    boolean isPaused() {
        return state == State.PAUSED;
    }

    public int nativeClose() {
        openGeneration++;
        state = State.CLOSED;
        position = 0;
        return 0;
    }

    public int nativeDestroy() {
        nativeClose();
        available = false;
        callback = null;
        return 0;
    }

    public int nativeEnableCardBoardVideo(boolean enable) {
        return 0;
    }

    public int nativeEnableSphericalVideo(boolean enable) {
        return 0;
    }

    public int nativeEnableCubemapVideo(boolean enable) {
        return 0;
    }

    public int nativeEnableAnalyticsExportEvent() {
        return 0;
    }

    private long currentPosition() {
        if (state == State.PLAYING) {
            return position + SystemClock.elapsedRealtime() - playingSince;
        }
        return position;
    }

    private void report(int id, long param1, long param2) {
        if (callback != null) {
            callback.onVOEventInternal(id, param1, param2, null);
        }
    }

    /** 0 when a local file exists or an http(s) source answers below 400, else an error code. */
    private static int reach(String url) {
        int failed = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN.getValue();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("HEAD");
                int status = connection.getResponseCode();
                connection.disconnect();
                return status < 400 ? 0 : failed;
            }
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            return new File(path).isFile() ? 0 : failed;
        } catch (Exception e) {
            return failed;
        }
    }
}
