package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RemoteToggleViewClickListener implements android.view.View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteToggleViewClickListener(RemoteControlFragment remotecontrolfragment) {
        fragment = remotecontrolfragment;
    }

    @Override
    public void onClick(View view) {
        // 8 is GONE and 0 is VISIBLE, so this swaps in the expanded layout and the collapse
        // button.
        fragment.collapsedLayout.setVisibility(8);
        fragment.expandedLayout.setVisibility(0);
        fragment.collapseButton.setVisibility(0);
        fragment.expandButton.setVisibility(8);
    }
}
