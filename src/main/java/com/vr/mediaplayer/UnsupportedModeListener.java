/*
 * Called by the VR library with a mode number; each value other than 1 gets an "onNotSupport:"
 * string formatted.
 */
package com.vr.mediaplayer;

import com.asha.vrlib.n;

class UnsupportedModeListener implements n.f {
    final ZTEVRPlayer player;

    UnsupportedModeListener(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public void a(int modeType) {
        if (modeType != 1) {
            String msg = "onNotSupport:" + String.valueOf(modeType);
        }
    }
}
