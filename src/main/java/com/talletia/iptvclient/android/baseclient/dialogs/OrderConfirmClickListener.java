/*
 * Confirm handler for OrderPopupWindow's second step. It marks the popup as answered so dismiss
 * reports no cancel, closes the popup, then pays for the selected product with the payment method
 * at selectedIndex, passing the popup's callback along.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.payment.PaymentMethod;

class OrderConfirmClickListener implements View.OnClickListener {

    final OrderPopupWindow owner;

    OrderConfirmClickListener(OrderPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.answered = true;
        owner.dismiss();

        PaymentMethod payment =
                owner.payments.get(owner.selectedIndex);

        payment.pay(owner.selectedProduct, owner.callback);
    }
}
