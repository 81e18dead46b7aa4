/*
 * Decides what a click on the movie favorite control does, checking in this order: a fragment that
 * is not ready shows a busy toast, a logged-out user gets the login prompt, and an empty detail
 * list only logs an error. Otherwise the first VideoDetailBean is toggled.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;

class MovieFavoriteClickListener implements View.OnClickListener {
    final DetilMovieFragment fragment;

    MovieFavoriteClickListener(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isReady) {
            ToastMessenger.getInstance().showText("System is busy,cannot add/delete/rename favorite");
        } else if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(this.fragment.context, false);
        } else if (this.fragment.videoDetailList.size() <= 0) {
            Logger.error("DetilMovieFragment", "video detail bean list is empty");
        } else {
            // Only the first entry of videoDetailList is used. A null entry makes the click do
            // nothing; flag "1" removes the favorite, and any other flag, null included, adds it.
            VideoDetailBean currentVideo = this.fragment.videoDetailList.get(0);
            if (currentVideo != null) {
                if (TextUtils.equals(currentVideo.getFavoriteFlag(), "1")) {
                    this.fragment.removeFavorite(currentVideo);
                } else {
                    this.fragment.addFavorite(currentVideo);
                }
            }
        }
    }
}
