/*
 * Runs the player page's delayed UI clean-up by message code. Code 0 hides the tip view; 1, 2 and
 * 4 close the channel, detail and info popups if they are open; 3 hides the channel list. Other
 * codes are ignored.
 */
package com.talletia.iptvclient.android.voplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayerMessageHandler extends Handler {

    final VOPlayerFragment fragment;

    PlayerMessageHandler(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Delayed messages act as auto-hide timers; the channel list scroll listener posts 3 with
        // a 10-second delay and removes it while the list is dragged.
        switch (msg.what) {
            case 0:
                fragment.tipView.setVisibility(View.GONE);
                break;
            case 1:

                // The null and showing checks let a late message arrive after the popup was
                // closed, or never built, without error.
                if (fragment.channelPopup != null && fragment.channelPopup.isShowing()) {
                    fragment.channelPopup.dismiss();
                }
                break;
            case 2:
                if (fragment.detailPopup != null && fragment.detailPopup.isShowing()) {
                    fragment.detailPopup.dismiss();
                }
                break;
            case 3:
                fragment.hideChannelList();
                break;

            case 4:
                if (fragment.infoPopup != null && fragment.infoPopup.isShowing()) {
                    fragment.infoPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

}
