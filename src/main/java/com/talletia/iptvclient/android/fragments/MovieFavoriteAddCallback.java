/*
 * Handles the reply to adding a movie to favorites for the VideoDetailBean given at construction.
 * On return code "0" it sets that bean's flag to "1", lets the fragment update through
 * onFavoriteAdded and posts a FavoriteChangedEvent. Any other code shows a fixed string resource
 * instead of the server's returnMsg.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;

import org.greenrobot.eventbus.EventBus;

class MovieFavoriteAddCallback implements FavoriteService.AddCallback {
    final DetilMovieFragment fragment;
    final VideoDetailBean video;

    MovieFavoriteAddCallback(DetilMovieFragment fragment, VideoDetailBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onAddResult(String returnCode, String returnMsg) {
        if (TextUtils.equals(returnCode, "0")) {
            Logger.debug("DetilMovieFragment", "add favourite success");
            this.video.setFavorite("1");
            this.fragment.onFavoriteAdded();
            EventBus.getDefault().post(new FavoriteChangedEvent());
        } else {
            ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg5);
        }
    }
}
