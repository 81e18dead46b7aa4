/*
 * Handler that applies player-driven changes to the element's surface view. Message 1001 requests
 * a re-layout and redraw, and message 1002 sets the surface holder's fixed size to the stored
 * video width and height. Any other code is only logged.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

class VideoElementMainHandler extends Handler {

	final VideoElement element;
	
	VideoElementMainHandler(VideoElement element){
		this.element = element;
	}
	
    @Override
    public void handleMessage(Message msg) {
        Logger.debug("VideoElment MainHanlder", "msg what is " +msg.what);
        switch (msg.what) {
        case 1001:
                element.surfaceView.requestLayout();
                element.surfaceView.invalidate();
            break;
        case 1002:
                // The sizes are read when the message is handled, not when it was sent.
                element.surfaceView.getHolder().setFixedSize(element.videoWidth, element.videoHeight);
            break;
        }
    }
}
