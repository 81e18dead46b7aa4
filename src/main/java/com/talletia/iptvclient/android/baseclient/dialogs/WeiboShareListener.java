/*
 * Share handler for the Weibo entry. It closes the popup, records share type 4, and passes the
 * title and bitmap to ShareHelper with null as the middle argument.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class WeiboShareListener implements View.OnClickListener {

    final SharePopup popup;

    WeiboShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.popup.shareType = 4;
        this.popup.shareHelper.shareToWeibo(popup.shareTitle, null, popup.shareBitmap);
    }
}
