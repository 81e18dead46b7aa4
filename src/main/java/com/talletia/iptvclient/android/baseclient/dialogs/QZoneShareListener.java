/*
 * Share handler for the QZone entry. It closes the popup, records share type 3, and passes the
 * popup's title and bitmap to ShareHelper with null as the middle argument.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class QZoneShareListener implements View.OnClickListener {

    final SharePopup popup;

    QZoneShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.popup.shareType = 3;
        this.popup.shareHelper.shareToQZone(popup.shareTitle, null, popup.shareBitmap);
    }
}
