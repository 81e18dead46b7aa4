/*
 * Applies the result of removing a series from favorites. On return code "0" it sets the detail
 * bean's favorite flag to "0", restores the normal favorite icon and posts a FavoriteChangedEvent;
 * any other code shows returnMsg as a toast and leaves the bean unchanged.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.greenrobot.eventbus.EventBus;

class FavoriteRemoveCallback implements FavoriteService.RemoveCallback {
    final DetailSeriesInfoFragment fragment;

    FavoriteRemoveCallback(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemoveResult(String returnCode, String returnMsg) {
        if (TextUtils.equals(returnCode, "0")) {
            this.fragment.detailBean.setFavorite("0");
            this.fragment.favoriteIcon.setImageResource(R.drawable.tv_fav_normal);
            EventBus.getDefault().post(new FavoriteChangedEvent());
            return;
        }
        ToastMessenger.getInstance().showText(returnMsg);
    }
}
