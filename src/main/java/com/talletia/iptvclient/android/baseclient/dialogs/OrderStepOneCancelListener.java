/*
 * Cancel handler for the product-list step of OrderPopupWindow. It sets answered first so dismiss
 * adds no cancel report, closes the popup, then reports code 8 "pay canceled" itself.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

/**
 * 订购dialog第一步取消的listener
 *
 */
class OrderStepOneCancelListener implements View.OnClickListener {
    final OrderPopupWindow owner;

    OrderStepOneCancelListener(OrderPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.answered = true;
        owner.dismiss();
        owner.callback.onPayResult(8,
            "pay canceled");
    }
}
