/*
 * Click handler that only dismisses the given share popup, which also restores the activity
 * window's alpha.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final SharePopup popup;

    CancelClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
