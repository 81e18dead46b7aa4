/*
 * Adds or removes the series favourite depending on favoriteState, or asks the user to log in
 * first.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPopup;

class FavoriteClickListener implements View.OnClickListener {
    final DetilSeriesNewFragmentHD fragment;

    FavoriteClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        // Ignored during rapid clicks, while playback setup is unfinished, or before vodInfo is
        // loaded.
        if (!this.fragment.isClickTooFrequent() && this.fragment.playFinishedFlag && this.fragment.vodInfo != null) {
            if (!this.fragment.userInfo.isLoggedIn()) {
                new LoginPopup(this.fragment.mainActivity, "").showAt(this.fragment.directorText);
            } else if (this.fragment.favoriteState) {
                this.fragment.vodInfo.removeFavorite(new DelFavoriteCallback(this));
            } else {
                this.fragment.vodInfo.addFavorite(new AddFavoriteCallback(this));
            }
        }
    }
}
