/*
 * Writes each hotspot hit reported by the VR library, with its ray, to the debug log under the
 * player's tag.
 */
package com.vr.mediaplayer;

import android.util.Log;

import com.asha.vrlib.n;

class HotspotHitListener implements n.h {
    final ZTEVRPlayer player;

    HotspotHitListener(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public void a(com.asha.vrlib.d.a_2 hotspot, com.asha.vrlib.b.e ray) {
        Log.d("ZTEVRPlayer", "Ray:" + ray + ", hitHotspot:" + hotspot);
    }
}
