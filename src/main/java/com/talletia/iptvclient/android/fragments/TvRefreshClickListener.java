package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.event.TvRefreshEvent;

import org.greenrobot.eventbus.EventBus;

class TvRefreshClickListener implements View.OnClickListener {
    final DetilTvFragment host;

    TvRefreshClickListener(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        // The back button: posts the refresh event first, then leaves this page.
        EventBus.getDefault().post(new TvRefreshEvent());
        host.pop();
    }
}
