/*
 * Click listener that opens the remote control fragment's device picker; it keeps no state apart
 * from the fragment reference.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RemoteActionClickListener implements android.view.View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteActionClickListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showDevicePicker();
    }
}
