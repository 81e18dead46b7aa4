/*
 * When the VR player delivers its rendering surface, the surface is stored on the owning player
 * and passed, together with the surface holder, to the video output. The player's surfaceCallback
 * is then registered and the views are attached.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.view.Surface;

import com.vr.mediaplayer.ZTEVRPlayer;

class ZTEVrSurfaceListener
    implements ZTEVRPlayer.SurfaceReadyListener
{
    final ZTEVrPlayer vrPlayer;

    ZTEVrSurfaceListener(ZTEVrPlayer aZTEVrPlayer)
    {
        this.vrPlayer = aZTEVrPlayer;
    }

    @Override
    public void onSurfaceReady(Surface surface)
    {
        this.vrPlayer.videoSurface = surface;
        // The surface is set before attachViews, so the output has it when views attach.
        this.vrPlayer.vrPlayer.getZTEVout().setVideoSurface(this.vrPlayer.videoSurface, this.vrPlayer.surfaceHolder);
        this.vrPlayer.vrPlayer.getZTEVout().addCallback(this.vrPlayer.surfaceCallback);
        this.vrPlayer.vrPlayer.getZTEVout().attachViews();
    }
}
