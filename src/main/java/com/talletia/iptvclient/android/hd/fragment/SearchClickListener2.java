/*
 * Opens the search screen with the live TV fragment's default keyword as the InitCondition
 * argument. It registers the channel list fragment as the search back listener when one exists,
 * then posts the search fragment on the default EventBus for navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

/**
 * 搜索点击监听器
 */
class SearchClickListener2 implements View.OnClickListener {

    final LiveTvFragmentHD fragment;

    SearchClickListener2(LiveTvFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SearchFragmentHD searchFragment = new SearchFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("InitCondition", fragment.defaultKeyword);
        searchFragment.setArguments(bundle);

        if (fragment.channelListFragment != null) {
            // The channel list fragment must implement SearchFragmentHD.BackListener, or this cast
            // throws.
            SearchFragmentHD.setBackListener((SearchFragmentHD.BackListener) fragment.channelListFragment);
        }

        FragmentEvent event = new FragmentEvent();
        event.setFragment(searchFragment);
        EventBus.getDefault().post(event);
    }
}
