/*
 * Toggles the series' favorite state on click once the fragment is not busy and detail data is
 * loaded. A logged-out user gets the login prompt, flag "0" calls addFavorite, and any other flag,
 * null included, calls removeFavorite.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.account.LoginPromptHelper;

class InfoPlayClickListener implements View.OnClickListener {

    final DetailSeriesInfoFragment fragment;

    InfoPlayClickListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isBusy() && this.fragment.detailBean != null) {
            if (!UserSession.isLoggedIn()) {
                LoginPromptHelper.showLoginConfirm(this.fragment.context, false);
            } else if (TextUtils.equals(this.fragment.detailBean.getFavoriteFlag(), "0")) {
                this.fragment.addFavorite();
            } else {
                this.fragment.removeFavorite();
            }
        }
    }
}
