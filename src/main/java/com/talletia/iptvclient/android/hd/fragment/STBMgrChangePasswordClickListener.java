/*
 * Dismisses the account information popup and then starts the change-password activity from the
 * account fragment's activity, reaching both through the parent click listener.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.UserChangePasswordActivity;

class STBMgrChangePasswordClickListener implements View.OnClickListener {
    final AccountChangePasswordClickListener parent;

    STBMgrChangePasswordClickListener(AccountChangePasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.accountInfoFragment.popupWindow.dismiss();
        UserChangePasswordActivity.start(this.parent.accountInfoFragment.activity);
    }
}
