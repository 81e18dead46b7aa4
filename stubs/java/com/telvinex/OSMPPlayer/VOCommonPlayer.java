/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the player interface.
 */
package com.telvinex.OSMPPlayer;

import android.view.View;

public interface VOCommonPlayer {
    VOOSMPType.VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag,
            VOOSMPType.VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam openParam);

    VOOSMPType.VO_OSMP_RETURN_CODE start();

    VOOSMPType.VO_OSMP_RETURN_CODE pause();

    VOOSMPType.VO_OSMP_RETURN_CODE stop();

    VOOSMPType.VO_OSMP_RETURN_CODE close();

    VOOSMPType.VO_OSMP_RETURN_CODE destroy();

    VOOSMPType.VO_OSMP_RETURN_CODE setView(View view);

    long getPosition();

    long setPosition(long position);

    VOOSMPType.VO_OSMP_STATE getPlayerState();
}
