/*
 * Confirm-dialog callback for cancelling a subscription. On confirm it sends a SubscribeReq built
 * from the listener item's content type and product code with the operation value "2", and passes
 * the reply to a SubscribeResultCallback that holds this object. Cancel does nothing.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.ViewGroup;

import com.talletia.androidsdk.service.auth.SubscribeService;
import com.talletia.androidsdk.service.bean.SubscribeReq;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class CancelDialogCallback implements ConfirmDialog.DialogCallback {
    final SubscriptionCancelListener listener;

    CancelDialogCallback(SubscriptionCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        SubscribeReq req = new SubscribeReq(listener.item.getContentType(), listener.item.getProductCode(), "2");
        // Passing this lets the result handler reach the adapter's fragment through listener and
        // adapter without extra fields.
        new SubscribeService().subscribe(req, new SubscribeResultCallback(this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
