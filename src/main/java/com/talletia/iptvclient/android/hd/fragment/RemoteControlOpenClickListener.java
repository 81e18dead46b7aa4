package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the remote-control screen by posting a new fragment on the default EventBus. The owner
 * fragment is not used.
 */
class RemoteControlOpenClickListener implements View.OnClickListener {
    final VideoNewFragmentHD owner;

    RemoteControlOpenClickListener(VideoNewFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentEvent event = new FragmentEvent();
        RemoteControlFragmentHD remoteFragment = new RemoteControlFragmentHD();
        event.setFragment(remoteFragment);
        EventBus.getDefault().post(event);
    }
}
