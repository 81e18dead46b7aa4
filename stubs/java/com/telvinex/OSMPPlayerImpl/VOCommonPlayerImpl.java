/*
 * Stand-in for the player class of the VisualOn-style OSMP+ player SDK (com.telvinex). It joins
 * the SDK's Java layer that is in the tree (VOCommonPlayerJavaImpl) to the engine stand-in
 * (VOCommonPlayerJNI), as the SDK's own player class does.
 */
package com.telvinex.OSMPPlayerImpl;

import android.view.View;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

public class VOCommonPlayerImpl implements VOCommonPlayer {
    private final VOCommonPlayerJNI jni = new VOCommonPlayerJNI();
    private final VOCommonPlayerJavaImpl impl;

    public VOCommonPlayerImpl() {
        impl = new VOCommonPlayerJavaImpl(this, jni);
        jni.setCallback(impl);
    }

    public VO_OSMP_RETURN_CODE init(VOOSMPType.VO_OSMP_PLAYER_ENGINE engine, VOOSMPInitParam initParam) {
        return impl.init(engine, initParam);
    }

    public VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener) {
        return impl.setOnEventListener(listener);
    }

    /** Names the DRM plug-in library and its entry point that the engine loads for protected sources. */
    public VO_OSMP_RETURN_CODE setDRMLibrary(String libraryName, String apiName) {
        return VO_OSMP_RETURN_CODE.valueOf(jni.nativeSetParam(VOCommonPlayerJNI.PARAM_DRM_LIBRARY,
                new String[] {libraryName, apiName}));
    }

    @Override
    public VO_OSMP_RETURN_CODE setView(View view) {
        return VO_OSMP_RETURN_CODE.valueOf(impl.setView(view));
    }

    @Override
    public VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag,
            VOOSMPType.VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam openParam) {
        return impl.open(url, flag, format, openParam);
    }

    @Override
    public VO_OSMP_RETURN_CODE start() {
        int rc = impl.start();
        return VO_OSMP_RETURN_CODE.valueOf(rc != 0 ? rc : jni.nativeStart());
    }

    @Override
    public VO_OSMP_RETURN_CODE pause() {
        impl.pause();
        return VO_OSMP_RETURN_CODE.valueOf(jni.nativePause());
    }

    @Override
    public VO_OSMP_RETURN_CODE stop() {
        int rc = impl.stop();
        return VO_OSMP_RETURN_CODE.valueOf(rc != 0 ? rc : jni.nativeStop());
    }

    @Override
    public VO_OSMP_RETURN_CODE close() {
        impl.close();
        return VO_OSMP_RETURN_CODE.valueOf(jni.nativeClose());
    }

    @Override
    public VO_OSMP_RETURN_CODE destroy() {
        return impl.destroy();
    }

    @Override
    public long getPosition() {
        return jni.nativeGetPosition();
    }

    @Override
    public long setPosition(long position) {
        impl.seek((int) position);
        return jni.nativeSetPosition(position);
    }

    @Override
    public VOOSMPType.VO_OSMP_STATE getPlayerState() {
        if (jni.isPlaying()) {
            return VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_PLAYING;
        }
        return jni.isPaused() ? VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_PAUSED : VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_STOPPED;
    }
}
