/*
 * Confirm handler for PayTimeoutPopup: it calls the listener's onConfirm, when one is set, before
 * dismissing, so the listener runs while the window is still dimmed.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

/**
 * 支付超时弹窗的确认点击监听.
 *
 */
class PayTimeoutConfirmListener implements View.OnClickListener {

    final PayTimeoutPopup owner;

    PayTimeoutConfirmListener(PayTimeoutPopup wrapped) {
        this.owner = wrapped;
    }

    public void onClick(View view) {
        if (this.owner.listener != null)
            this.owner.listener.onConfirm();
        this.owner.dismiss();
    }
}
