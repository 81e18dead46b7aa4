/*
 * Share handler for the WeChat entry. It closes the popup, records share type 0, and sends the
 * title, bitmap and content to ShareHelper with false as the last flag.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class WechatShareListener implements View.OnClickListener {
    final SharePopup popup;

    WechatShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.popup.shareType = 0;
        this.popup.shareHelper.shareToWechat(popup.shareTitle, popup.shareBitmap,
                popup.shareContent, false);
    }
}
