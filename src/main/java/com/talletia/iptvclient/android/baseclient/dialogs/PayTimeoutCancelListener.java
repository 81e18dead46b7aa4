/*
 * Cancel handler for PayTimeoutPopup: it only dismisses, which restores the window alpha, and
 * never calls the timeout listener.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class PayTimeoutCancelListener implements View.OnClickListener {

    final PayTimeoutPopup owner;

    PayTimeoutCancelListener(PayTimeoutPopup wrapped) {
        this.owner = wrapped;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
