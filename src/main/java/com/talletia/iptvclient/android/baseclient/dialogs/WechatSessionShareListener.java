/*
 * Share handler for the WeChat session entry. It closes the popup, records share type 1, and sends
 * the title, bitmap and content to ShareHelper with false as the last flag.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class WechatSessionShareListener implements View.OnClickListener {
    final SharePopup popup;

    WechatSessionShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.popup.shareType = 1;
        this.popup.shareHelper.shareToWechatSession(popup.shareTitle, popup.shareBitmap,
                popup.shareContent, false);
    }
}
