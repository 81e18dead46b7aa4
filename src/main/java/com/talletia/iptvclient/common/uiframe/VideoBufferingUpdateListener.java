/*
 * Media player listener that stores each buffering percentage the player reports in the element's
 * bufferPercent field.
 */
package com.talletia.iptvclient.common.uiframe;

import android.media.MediaPlayer;

class VideoBufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

	final VideoElement element;
	
	VideoBufferingUpdateListener(VideoElement element){
		this.element = element;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
        element.bufferPercent = percent;
	}
}
