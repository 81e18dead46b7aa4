/*
 * Routes a click on the favorite button. Nothing happens until the favorite check has set
 * isFavorite and video info exists. A guest gets showNotFavorited; other users delete or add based
 * on favorited.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class FavoriteClickListener2 implements View.OnClickListener {
    final BaseDetilMovieFragmentHD fragment;

    FavoriteClickListener2(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.isFavorite && this.fragment.getVideoInfo() != null) {
            if (this.fragment.userManager.getUserName().equals(this.fragment.guestName)) {
                this.fragment.showNotFavorited();
            } else if (this.fragment.favorited) {
                this.fragment.delFavorite();
            } else {
                this.fragment.addFavorite();
            }
        }
    }
}
