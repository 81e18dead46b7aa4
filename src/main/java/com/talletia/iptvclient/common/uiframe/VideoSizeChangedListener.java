/*
 * Player listener that refreshes the stored video size on each size change and asks the UI-thread
 * handler to resize the surface.
 */
package com.talletia.iptvclient.common.uiframe;

import android.media.MediaPlayer;
import android.os.Message;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

	final VideoElement element;
	
	VideoSizeChangedListener(VideoElement element){
		this.element = element;
	}
	
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read from the player rather than from the width and height arguments.
        element.videoWidth = mp.getVideoWidth();
        element.videoHeight = mp.getVideoHeight();

        // A 0 in either dimension sends no message, so the surface keeps its last fixed size.
        if (element.videoWidth != 0 && element.videoHeight != 0) {
            Message msg = new Message();
            msg.what = 1002;
            element.uiHandler.sendMessage(msg);
        }
    }
}
