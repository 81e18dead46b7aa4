/*
 * Handles the result of adding the current series to favourites, reaching the detail fragment
 * through the FavoriteClickListener that created it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.program.VodInfo;

class AddFavoriteCallback implements VodInfo.AddCallback {
    final FavoriteClickListener favoriteClick;

    AddFavoriteCallback(FavoriteClickListener favoriteClickListener) {
        this.favoriteClick = favoriteClickListener;
    }

    @Override
    public void onAddFavoriteReturn(int returnCode, String errorMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "onAddFavoriteReturn arg0 = " + returnCode + ",arg1 = " + errorMsg);
        // Only return code 0 counts as success; on any other code the flag, icon and toast stay as
        // they were, so the next click in FavoriteClickListener tries to add again.
        if (returnCode == 0) {
            this.favoriteClick.fragment.favoriteState = true;
            this.favoriteClick.fragment.favoriteIcon.setImageResource(R.drawable.vod_fav_click);
            ToastMessenger.getInstance().showText(this.favoriteClick.fragment.activity.getResources().getString(com.talletia.iptvclient.android.R.string.add_vod_favorite_hint));
        }
    }
}
