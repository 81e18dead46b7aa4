/*
 * Click handler that opens a new SearchFragmentHD with the fragment's defaultKeyword as its
 * InitCondition argument. The new fragment is posted inside a FragmentEvent on the default
 * EventBus for a subscriber to display.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

class SearchClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    SearchClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A fresh search fragment and argument bundle are built on every click.
        SearchFragmentHD searchFragment = new SearchFragmentHD();
        Bundle data = new Bundle();
        data.putString("InitCondition", fragment.defaultKeyword);
        searchFragment.setArguments(data);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(searchFragment);
        EventBus.getDefault().post(event);
    }
}
