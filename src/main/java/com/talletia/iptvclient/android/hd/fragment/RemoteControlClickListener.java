/*
 * Opens the remote control screen by posting a FragmentEvent on the default EventBus. A fresh
 * RemoteControlFragmentHD is created for each click.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

/** HomeFragmentHD 遥控按钮点击监听器，打开遥控器界面 */
class RemoteControlClickListener implements View.OnClickListener {

    final HomeFragmentHD homeFragment;

    RemoteControlClickListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(new RemoteControlFragmentHD());
        EventBus.getDefault().post(fragmentEvent);
    }
}
