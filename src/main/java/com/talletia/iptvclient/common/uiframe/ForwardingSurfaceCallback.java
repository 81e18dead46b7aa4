/*
 * Surface callback that relays each surface event (changed, created and destroyed) to the video
 * view's fallbackCallback, if one is set. Each forward holds this object's lock, so forwarded
 * events arriving on different threads do not run at the same time.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.SurfaceHolder;

class ForwardingSurfaceCallback implements SurfaceHolder.Callback {

	final VideoViewEx videoView;
	
	ForwardingSurfaceCallback(VideoViewEx videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no fallback set, surface events are simply dropped.
        if (videoView.fallbackCallback != null) {
            synchronized (this) {
                videoView.fallbackCallback.surfaceChanged(holder, format, width, height);
            }
        }
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        if (videoView.fallbackCallback != null) {
            synchronized (this) {
                videoView.fallbackCallback.surfaceCreated(holder);
            }
        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        if (videoView.fallbackCallback != null) {
            synchronized (this) {
                videoView.fallbackCallback.surfaceDestroyed(holder);
            }
        }
	}
}
