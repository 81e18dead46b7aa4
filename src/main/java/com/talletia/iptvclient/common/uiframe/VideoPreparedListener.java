/*
 * When the player finishes preparing, records its video size, applies any pending seek and starts
 * playback if the target state is 3. It then posts message 1002 so the UI-thread handler resizes
 * the surface.
 */
package com.talletia.iptvclient.common.uiframe;

import android.media.MediaPlayer;
import android.os.Message;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoElement element;
	
	VideoPreparedListener(VideoElement element){
		this.element = element;
	}
	
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The state becomes 2 before the outer listener runs, so that listener already sees it.
        element.currentState = 2;

        if (element.preparedListener != null) {
            element.preparedListener.onPrepared(element.mediaPlayer);
        }
        if (element.mediaController != null) {
            element.mediaController.setEnabled(true);
        }
        element.videoWidth = mp.getVideoWidth();
        element.videoHeight = mp.getVideoHeight();

        // The pending seek is read once, and 0 means there is nothing to seek.
        int seekToPosition = element.pendingSeekPosition;
        if (seekToPosition != 0) {
            element.seekTo(seekToPosition);
        }
        // With a known size, playback starts here only if the surface already reports the same
        // size. Otherwise the surface-changed callback starts it once the sizes match; for
        // example, a 1280x720 video on a surface still at 1920x1080 does not start here.
        if (element.videoWidth != 0 && element.videoHeight != 0) {
            if (element.videoSarWidth == element.videoWidth && element.videoSarHeight == element.videoHeight) {
                if (element.targetState == 3) {
                    element.start();
                    if (element.mediaController != null) {
                        element.mediaController.show();
                    }
                } else if (!element.isPlaying()
                        && (seekToPosition != 0 || element.getCurrentPosition() > 0)
                        && element.mediaController != null) {
                    element.mediaController.show(0);
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (element.targetState == 3) {
                element.start();

            }
        }

        // Sent in every case, even for a 0x0 size, so the surface's fixed size follows the player.
        Message msg = new Message();
        msg.what = 1002;
        element.uiHandler.sendMessage(msg);

    }
}
