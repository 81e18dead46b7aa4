/*
 * Opens a new remote control screen by posting a FragmentEvent that carries a fresh
 * RemoteControlFragmentHD on the default EventBus; the subscriber to that event does the
 * navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

/**
 * 遥控点击监听器
 */
class RemoteControlClickListener2 implements View.OnClickListener {

    final LiveTvFragmentHD fragment;

    RemoteControlClickListener2(LiveTvFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(new RemoteControlFragmentHD());
        EventBus.getDefault().post(event);
    }
}
