/*
 * When the VR library asks for an image, it starts loadPanoramicImage on the player's panoramic
 * URI with the library's callback.
 */
package com.vr.mediaplayer;

import com.asha.vrlib.n;

class ImageLoadListener implements n.c {
    final ZTEVRPlayer player;

    ImageLoadListener(ZTEVRPlayer vrPlayer) {
        player = vrPlayer;
    }

    @Override
    public void a(com.asha.vrlib.f.a_2.b callback) {
        player.loadPanoramicImage(player.getPanoramicUri(), callback);
    }
}
