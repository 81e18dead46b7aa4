/*
 * On click, switches the remote from the number layout to the key layout. The key layout and the
 * number-mode button become visible, and the number layout and the key-mode button are removed
 * from the layout.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RemoteToggleViewClickListener implements android.view.View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteToggleViewClickListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public void onClick(View view) {
        // This swaps in the expanded layout and the collapse button.
        fragment.numModeLayout.setVisibility(View.GONE);
        fragment.keyModeLayout.setVisibility(View.VISIBLE);
        fragment.numModeButton.setVisibility(View.VISIBLE);
        fragment.keyModeButton.setVisibility(View.GONE);
    }
}
