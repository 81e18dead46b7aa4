/*
 * Applies the result of adding a series to favorites. On return code "0" it sets the detail bean's
 * favorite flag to "1", switches the icon to the added image and posts a FavoriteChangedEvent on
 * the default EventBus; any other code shows the server's returnMsg as a toast.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.greenrobot.eventbus.EventBus;

class FavoriteAddCallback implements FavoriteService.AddCallback {
    final DetailSeriesInfoFragment fragment;

    FavoriteAddCallback(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddResult(String returnCode, String returnMsg) {
        if (TextUtils.equals(returnCode, "0")) {
            this.fragment.detailBean.setFavorite("1");
            this.fragment.favoriteIcon.setImageResource(R.drawable.tv_fav_added);
            EventBus.getDefault().post(new FavoriteChangedEvent());
            return;
        }
        ToastMessenger.getInstance().showText(returnMsg);
    }
}
