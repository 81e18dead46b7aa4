/*
 * For any mode value it returns an object built by the a_2.k() chain, with 90.0 passed in.
 */
package com.vr.mediaplayer;

import com.asha.vrlib.b_2;

class PanoramaProjectionFactory extends b_2 {
    final ZTEVRPlayer player;

    PanoramaProjectionFactory(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public com.asha.vrlib.a_2 a(int mode) {
        return com.asha.vrlib.a_2.k().a(90.0F).a();
    }
}
