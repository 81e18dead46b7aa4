/*
 * Player error listener that logs both error codes, sets both state fields to -1, hides the
 * controller and offers the error to the element's own error listener.
 */
package com.talletia.iptvclient.common.uiframe;

import android.media.MediaPlayer;

import com.talletia.androidsdk.log.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final VideoElement element;
	
	VideoErrorListener(VideoElement element){
		this.element = element;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.debug(element.logTag, "Error: " + what + "," + extra);
        element.currentState = -1;
        element.targetState = -1;
        if (element.mediaController != null) {
            element.mediaController.hide();
        }
        /* If an error handler has been supplied, use it and finish. */
        if (element.errorListener != null) {
            // Whatever the outer listener returns, this method returns true. The player therefore
            // treats the error as handled and does not go on to call its completion listener.
            if (element.errorListener.onError(element.mediaPlayer, what, extra)) {
                return true;
            }
        }
        if (element.getWindowToken() != null) {
        }
        return true;
	}
}
