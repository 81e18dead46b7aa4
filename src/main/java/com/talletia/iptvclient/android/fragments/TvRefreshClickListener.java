package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.event.TvRefreshEvent;

import org.greenrobot.eventbus.EventBus;

class TvRefreshClickListener implements View.OnClickListener {
    final DetilTvFragment host;

    TvRefreshClickListener(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        // Posts the refresh event first, then reloads this page's own content.
        EventBus.getDefault().post(new TvRefreshEvent());
        host.refresh();
    }
}
