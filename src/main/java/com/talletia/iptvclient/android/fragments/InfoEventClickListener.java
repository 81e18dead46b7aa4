/*
 * Turns any click into an InfoClickEvent posted on the default EventBus, with no busy or data
 * check, so the event's subscribers decide what follows.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.event.InfoClickEvent;

import org.greenrobot.eventbus.EventBus;

class InfoEventClickListener implements View.OnClickListener {
    final DetailSeriesInfoFragment fragment;

    InfoEventClickListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new InfoClickEvent());
    }
}
