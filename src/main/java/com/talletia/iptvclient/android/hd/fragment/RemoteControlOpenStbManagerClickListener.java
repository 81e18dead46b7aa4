/*
 * Opens the set-top box manager screen by posting a FragmentEvent holding a new STBMgrFragmentHD
 * on the default EventBus; it has an effect only if a registered subscriber handles FragmentEvent.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

class RemoteControlOpenStbManagerClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlOpenStbManagerClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        STBMgrFragmentHD fragment = new STBMgrFragmentHD();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
    }
}
