/*
 * Confirm-dialog callback that binds the device by passing its stored context, sessions, user id
 * and key to AccountBindHelper.bindStb. Cancel does nothing.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

/**
 * 接口回调
 */
final class BindAccountCallback implements ConfirmDialog.DialogCallback {
    final Context context;

    final UserSession userInfo;

    final com.talletia.iptvclient.android.baseclient.account.UserSession client;

    final String userId;

    final String userKey;

    BindAccountCallback(Context context, UserSession userInfo,
            com.talletia.iptvclient.android.baseclient.account.UserSession client, String userId, String userKey) {
        this.context = context;
        this.userInfo = userInfo;
        this.client = client;
        this.userId = userId;
        this.userKey = userKey;
    }

    @Override
    public void onConfirm() {
        AccountBindHelper.bindStb(context, userInfo, client, userId, userKey);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Returning null supplies no layout params to the dialog.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
