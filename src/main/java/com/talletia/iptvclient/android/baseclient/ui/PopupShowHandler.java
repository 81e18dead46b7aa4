/*
 * Handler that, on message 0, shows the owner's popup centred over its anchor view and then
 * refreshes the displayed settings.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

class PopupShowHandler extends Handler {
    final ConfigurePopupWindowNew owner;

    PopupShowHandler(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch(msg.what) {
            case 0:
                // With a null anchor the message does nothing, and any other message code is
                // ignored as well.
                if (this.owner.anchorView != null) {
                    this.owner.popupWindow.showAtLocation(this.owner.anchorView, Gravity.CENTER, 0, 0);
                    this.owner.refreshSettings();
                }
            default:
        }
    }
}
