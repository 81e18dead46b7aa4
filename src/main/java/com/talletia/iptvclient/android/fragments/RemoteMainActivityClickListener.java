/*
 * Click listener that opens the main menu. It casts the fragment's activity to MainActivityNew, so
 * the fragment has to be hosted by that activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

class RemoteMainActivityClickListener implements android.view.View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteMainActivityClickListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityNew) fragment.activity).openMenu();
    }
}
