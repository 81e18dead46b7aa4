/*
 * Shows the login popup, anchored at the director text, on every click without checking login
 * state.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPopup;

class ShowTipClickListener implements View.OnClickListener {
    final DetilSeriesNewFragmentHD fragment;

    ShowTipClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        new LoginPopup(this.fragment.mainActivity, "").showAt(this.fragment.directorText);
    }
}
