/*
 * Closes the account fragment's popup window, then shows the forgot-password fragment; both are
 * reached through the AccountChangePasswordClickListener that created this listener.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击后关闭对话框并执行后续处理。
 */
class DismissClickListener implements View.OnClickListener {
    private final AccountChangePasswordClickListener holder;

    DismissClickListener(AccountChangePasswordClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.accountInfoFragment.popupWindow.dismiss();
        holder.accountInfoFragment.showForgetPasswordFragment();
    }
}
