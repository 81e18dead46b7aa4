/*
 * Turns each click on the view it is attached to into a refresh of its popup window.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    RefreshClickListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so every attached view triggers the same refresh.
        this.owner.refresh();
    }
}
