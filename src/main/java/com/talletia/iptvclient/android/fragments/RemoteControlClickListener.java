/*
 * Click handler that opens the remote control screen for logged-in users. It stops the child
 * VOPlayerFragment if present, builds a RemoteControlFragment with SideMenu set to false and posts
 * it in a FragmentEvent on the default EventBus. Users who are not logged in get the login prompt
 * instead.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.greenrobot.eventbus.EventBus;

class RemoteControlClickListener implements View.OnClickListener {

    private final TvFragmentNew fragment;

    RemoteControlClickListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.clientHelper.isLoggedIn()) {
            // Looked up by tag among child fragments; when no player is found there is nothing to
            // stop.
            VOPlayerFragment voPlayerFragment = (VOPlayerFragment) fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if (voPlayerFragment != null) {
                voPlayerFragment.stop();
            }
            RemoteControlFragment f = new RemoteControlFragment();
            Bundle b = new Bundle();
            b.putBoolean("SideMenu", false);
            f.setArguments(b);
            FragmentEvent e = new FragmentEvent();
            e.setFragment(f);
            EventBus.getDefault().post(e);
        } else {
            LoginPromptHelper.showLoginConfirm(fragment.activity, false);
        }
    }
}
