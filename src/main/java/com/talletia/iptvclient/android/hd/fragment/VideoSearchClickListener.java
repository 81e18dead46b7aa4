/*
 * Click handler that opens a new SearchFragmentHD by posting it in a FragmentEvent on the default
 * EventBus, with the owner's searchKeyword passed as the "InitCondition" string argument.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

class VideoSearchClickListener implements View.OnClickListener {
    final VideoNewFragmentHD owner;

    VideoSearchClickListener(VideoNewFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchFragmentHD searchFragment = new SearchFragmentHD();
        Bundle data = new Bundle();
        data.putString("InitCondition", owner.searchKeyword);
        // Arguments are attached before posting, so the fragment already carries them when any
        // subscriber receives the event.
        searchFragment.setArguments(data);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(searchFragment);
        EventBus.getDefault().post(event);
    }
}
