/*
 * Opens the create-room screen by posting, on the default EventBus, a FragmentEvent that carries a
 * new ITVCreateLivingRoomFragment. Each click builds a fresh fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建直播间按钮.
 *
 */
class OpenCreateRoomClickListener implements View.OnClickListener
{
    final ITVLiveFragment fragment;

    OpenCreateRoomClickListener(ITVLiveFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v)
    {
        // This local named fragment shadows the field, so the new create-room fragment is posted,
        // not the ITVLiveFragment.
        ITVCreateLivingRoomFragment fragment = new ITVCreateLivingRoomFragment();
        FragmentEvent fragEvent = new FragmentEvent();
        fragEvent.setFragment(fragment);
        EventBus.getDefault().post(fragEvent);
    }
}
