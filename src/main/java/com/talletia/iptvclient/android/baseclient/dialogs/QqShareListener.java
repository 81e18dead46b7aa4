/*
 * Share handler for the QQ entry. It closes the popup, records share type 2, and passes the title
 * and bitmap to ShareHelper with null as the middle argument.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class QqShareListener implements View.OnClickListener {

    final SharePopup popup;

    QqShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.popup.shareType = 2;
        this.popup.shareHelper.shareToQq(popup.shareTitle, null, popup.shareBitmap);
    }
}
