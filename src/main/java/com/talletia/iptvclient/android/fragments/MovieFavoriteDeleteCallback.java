/*
 * Handles the reply to removing a movie from favorites for the bean captured at construction.
 * Return code "0" sets its flag to "0", calls the fragment's onFavoriteRemoved and posts a
 * FavoriteChangedEvent; any other code shows a fixed error string instead of returnMsg.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;

import org.greenrobot.eventbus.EventBus;

class MovieFavoriteDeleteCallback implements FavoriteService.RemoveCallback {
    final DetilMovieFragment fragment;
    final VideoDetailBean video;

    MovieFavoriteDeleteCallback(DetilMovieFragment fragment, VideoDetailBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onRemoveResult(String returnCode, String returnMsg) {
        if (TextUtils.equals(returnCode, "0")) {
            this.video.setFavorite("0");
            this.fragment.onFavoriteRemoved();
            EventBus.getDefault().post(new FavoriteChangedEvent());
        } else {
            ToastMessenger.getInstance().showStatus(R.string.del_favourite_msg);
        }
    }
}
