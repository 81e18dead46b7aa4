/*
 * Ties the element's player to its surface's lifecycle. Creation stores the holder and then either
 * reattaches and resumes the existing player or opens the video. A change records the surface size
 * and starts playback once it matches the video size. Destruction drops the holder and resets the
 * player unless the state is 6.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.SurfaceHolder;

import com.talletia.androidsdk.log.Logger;

class VideoSurfaceCallback implements SurfaceHolder.Callback {

	final VideoElement element;
	
	VideoSurfaceCallback(VideoElement element){
		this.element = element;
	}
	
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Logger.debug(element.logTag, "surfaceChanged");
        // Always recorded, so VideoPreparedListener can compare against them when preparation
        // finishes later.
        element.videoSarWidth = w;
        element.videoSarHeight = h;
        boolean isValidState = (element.targetState == 3);
        boolean hasValidSize = (element.videoWidth == w && element.videoHeight == h);
        // Starts only when a player exists, the target state is 3 and the surface matches the
        // video size exactly, as with a 1280x720 video on a 1280x720 surface.
        if (element.mediaPlayer != null && isValidState && hasValidSize) {
            if (element.pendingSeekPosition != 0) {
                element.seekTo(element.pendingSeekPosition);
            }
            element.start();
            if (element.mediaController != null) {
                element.mediaController.show();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug(element.logTag, "surfaceCreated");
        element.surfaceHolder = holder;
        // The player is reattached only for current state 6 with target state 7; every other case
        // opens the video again.
        if (element.mediaPlayer != null && element.currentState == 6
                && element.targetState == 7)
        {
            element.mediaPlayer.setDisplay(element.surfaceHolder);
            element.resume();
        } else {
            element.openVideo();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // after we return from this we can't use the surface any more
        element.surfaceHolder = null;
        if (element.mediaController != null) {
            element.mediaController.hide();
        }
        // In state 6 the player is kept, so a later surfaceCreated can reattach it; otherwise
        // resetPlayer is called with true.
        if (element.currentState != 6) {
            element.resetPlayer(true);
        }
    }
}
