/*
 * Handles the subscribe service's reply to a cancel request. Code "0" makes the subscription
 * fragment run queryOrders again, and any other code shows desc as a toast.
 */
package com.talletia.iptvclient.android.adapter;

import android.text.TextUtils;

import com.talletia.androidsdk.service.auth.SubscribeService;
import com.talletia.androidsdk.service.bean.SubscribeInfo;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class SubscribeResultCallback implements SubscribeService.SubscribeCallback {
    final CancelDialogCallback dialogCallback;

    SubscribeResultCallback(CancelDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onResult(String code, String desc, SubscribeInfo subscribeInfo) {
        if (TextUtils.equals(code, "0")) {
            // Reaches the fragment through the chain dialog callback, listener and adapter, all of
            // which are package-visible fields.
            dialogCallback.listener.adapter.fragment.queryOrders();
        } else {
            ToastMessenger.getInstance().showText(desc);
        }
    }
}
