/*
 * Click handler that posts a new SearchFragmentNew in a FragmentEvent on the default EventBus,
 * then stops the VOPlayerFragment found by tag among TvFragmentNew's child fragments.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.greenrobot.eventbus.EventBus;

class SearchClickListener implements View.OnClickListener {

    private final TvFragmentNew fragment;

    SearchClickListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This local shadows the field, so this.fragment is needed below to reach TvFragmentNew.
        SearchFragmentNew fragment = new SearchFragmentNew();
        FragmentEvent e = new FragmentEvent();
        e.setFragment(fragment);
        EventBus.getDefault().post(e);
        VOPlayerFragment voPlayerFragment = (VOPlayerFragment) this.fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (voPlayerFragment != null) {
            voPlayerFragment.stop();
        }
    }
}
