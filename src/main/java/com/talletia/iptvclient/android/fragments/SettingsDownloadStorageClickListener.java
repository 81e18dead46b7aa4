/*
 * Click handler in the settings fragment that wraps a new DownloadSetStorageFragment in a
 * FragmentEvent and posts it on the default EventBus, so the new fragment reaches whichever
 * subscriber handles FragmentEvent.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

class SettingsDownloadStorageClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsDownloadStorageClickListener(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // A new instance is created on each click, so every post carries a fresh fragment.
        DownloadSetStorageFragment subFragment = new DownloadSetStorageFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(subFragment);
        EventBus.getDefault().post(event);
    }
}
