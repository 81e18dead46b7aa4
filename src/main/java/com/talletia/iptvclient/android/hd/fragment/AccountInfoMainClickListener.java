/*
 * Click handler for the account info fragment that switches the host activity into guest mode when
 * it is clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.MainActivityHD;

class AccountInfoMainClickListener implements View.OnClickListener {
    final AccountInfoFragmentHD fragment;

    AccountInfoMainClickListener(AccountInfoFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any host activity other than MainActivityHD makes the click do nothing.
        if (this.fragment.activity instanceof MainActivityHD) {
            ((MainActivityHD) this.fragment.activity).enterGuestMode();
        }
    }
}
