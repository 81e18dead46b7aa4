/*
 * On a click that the host does not flag as too fast, builds a new SearchFragmentNew and wraps it
 * in a FragmentEvent. The event is posted on the default EventBus, and whichever subscriber
 * receives it displays the fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

class DiscoverSearchClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverSearchClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            SearchFragmentNew searchFragment = new SearchFragmentNew();
            FragmentEvent event = new FragmentEvent();
            event.setFragment(searchFragment);
            EventBus.getDefault().post(event);
        }
    }
}
