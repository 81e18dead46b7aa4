/*
 * Handles the result of removing the series from favourites, reaching the detail fragment through
 * the FavoriteClickListener that created it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.program.VodInfo;

class DelFavoriteCallback implements VodInfo.RemoveCallback {
    final FavoriteClickListener favoriteClick;

    DelFavoriteCallback(FavoriteClickListener favoriteClickListener) {
        this.favoriteClick = favoriteClickListener;
    }

    @Override
    public void onDelFavoriteReturn(int returnCode, String errorMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "onDelFavoriteReturn arg0 = " + returnCode + ",arg1 = " + errorMsg);
        // Only code 0 clears favoriteState, so the next click adds again; it also resets
        // playerShowing, which AddFavoriteCallback does not touch. Other codes change nothing.
        if (returnCode == 0) {
            this.favoriteClick.fragment.favoriteState = false;
            this.favoriteClick.fragment.playerShowing = false;
            this.favoriteClick.fragment.favoriteIcon.setImageResource(R.drawable.vod_fav);
            ToastMessenger.getInstance().showText(this.favoriteClick.fragment.activity.getResources().getString(com.talletia.iptvclient.android.R.string.cancel_favorite));
        }
    }
}
