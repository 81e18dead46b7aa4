/*
 * Click handler that closes the owner's popup window directly, without going through the save
 * click handler's path.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    DismissClickListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }
}
