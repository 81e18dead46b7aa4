/*
 * Refreshes the message center when the refresh view is tapped.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MessageCenterRefreshClickListener implements View.OnClickListener {
    final MessageCenterFragment fragment;

    MessageCenterRefreshClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
