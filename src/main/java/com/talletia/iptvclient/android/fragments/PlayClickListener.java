/*
 * Click handler that logs the start and plays the live fragment's channel through playChannel,
 * whatever view was clicked.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class PlayClickListener implements View.OnClickListener {

    private final TvLiveFragment fragment;

    PlayClickListener(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.info("jdoe","开始播放");
        // 立即点播直播
        fragment.playChannel();
    }
}
