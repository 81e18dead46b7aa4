/*
 * Click handler that dismisses the popupWindow of the accountInfoFragment reached through the
 * AccountChangePasswordClickListener it holds.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final AccountChangePasswordClickListener owner;

    DialogDismissClickListener(AccountChangePasswordClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View v) {
        owner.accountInfoFragment.popupWindow.dismiss();
    }
}
