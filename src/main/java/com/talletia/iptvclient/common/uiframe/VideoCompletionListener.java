/*
 * On playback completion, sets both state fields to 5, hides the media controller and forwards the
 * event to the element's own completion listener.
 */
package com.talletia.iptvclient.common.uiframe;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoElement element;
	
	VideoCompletionListener(VideoElement element){
		this.element = element;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
        element.currentState = 5;
        element.targetState = 5;
        if (element.mediaController != null) {
            element.mediaController.hide();
        }
        // The outer listener receives the element's mediaPlayer rather than the mp argument.
        if (element.completionListener != null)
            element.completionListener.onCompletion(element.mediaPlayer);		
	}
}
