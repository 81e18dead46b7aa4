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
    public void onAddFavoriteReturn(int arg0, String arg1) {
        Logger.debug("DetilSeriesNewFragmentHD", "onAddFavoriteReturn arg0 = " + arg0 + ",arg1 = " + arg1);
        // Only 0 counts as success. Otherwise favoriteState stays false, so the next click tries
        // to add again.
        if (arg0 == 0) {
            this.favoriteClick.fragment.favoriteState = true;
            this.favoriteClick.fragment.favoriteIcon.setImageResource(R.drawable.vod_fav_click);
            ToastMessenger.getInstance().showText(this.favoriteClick.fragment.activity.getResources().getString(com.talletia.iptvclient.android.R.string.add_vod_favorite_hint));
        }
    }
}
