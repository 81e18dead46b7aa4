/*
 * On each click, posts a MovieRefreshEvent on the default EventBus and then has the host load the
 * movie detail again.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.event.MovieRefreshEvent;

import org.greenrobot.eventbus.EventBus;

class MovieRefreshClickListener implements View.OnClickListener {
    final DetilMovieFragment host;

    MovieRefreshClickListener(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MovieRefreshEvent());
        host.loadDetail();
    }
}
