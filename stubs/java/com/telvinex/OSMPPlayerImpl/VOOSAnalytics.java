/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): playback analytics: counts the play sessions between start and stop.
 */
package com.telvinex.OSMPPlayerImpl;

import android.content.Context;
import com.telvinex.OSMPPlayer.VOOSMPType;
import java.util.UUID;

public class VOOSAnalytics {
    private static final String UUID_VALUE = UUID.randomUUID().toString();

    private VOCommonPlayerJNI jni;
    private int sessions;
    private boolean running;

    public static String getUUID() {
        return UUID_VALUE;
    }

    public int Init(VOCommonPlayerJNI jni, Context context) {
        this.jni = jni;
        return 0;
    }

    public void start() {
        if (!running) {
            running = true;
            sessions++;
        }
    }

    public void stop() {
        running = false;
    }

    public int FirstReport() {
        return sessions > 0 ? 0 : VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS.getValue();
    }

    public int Uninit() {
        jni = null;
        return 0;
    }
}
