/*
 * For any requested mode it returns an object from the a_2.k() chain, with 90.0 passed in.
 */
package com.vr.mediaplayer;

import com.asha.vrlib.b_2;

class FovProjectionFactory extends b_2 {
    final ZTEVRPlayer player;

    FovProjectionFactory(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public com.asha.vrlib.a_2 a(int mode) {
        return com.asha.vrlib.a_2.k().a(90.0F).a();
    }
}
