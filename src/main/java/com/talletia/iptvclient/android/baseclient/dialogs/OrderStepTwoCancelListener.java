/*
 * Cancel handler for the confirm step of OrderPopupWindow, in the same order as the step-one
 * cancel: mark answered, dismiss, then report code 8 once through the callback.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class OrderStepTwoCancelListener implements View.OnClickListener {
    final OrderPopupWindow owner;

    OrderStepTwoCancelListener(OrderPopupWindow owner) {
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
