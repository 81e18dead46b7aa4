/*
 * Gets a mode number from the VR library and, for any value other than 1, formats an
 * "onNotSupport:" string with it.
 */
package com.vr.mediaplayer;

import com.asha.vrlib.n;

class UnsupportedFeatureListener implements n.f {
    final ZTEVRPlayer player;

    UnsupportedFeatureListener(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public void a(int modeType) {
        if (modeType != 1) {
            String msg = "onNotSupport:" + String.valueOf(modeType);
        }
    }
}
