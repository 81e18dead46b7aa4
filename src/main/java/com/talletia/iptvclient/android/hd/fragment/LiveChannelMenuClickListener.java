package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

/**
 * Queries the detail of the current channel, ignoring repeated clicks.
 */
class LiveChannelMenuClickListener implements View.OnClickListener {
    final LiveChannelMenuFragmentHD fragment;

    LiveChannelMenuClickListener(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When isRapidClick(1000) reports a repeat, the click does nothing at all.
        if (fragment.isRapidClick(1000)) {
            return;
        } else {
            // Without a current channel, only a debug line is written.
            if (fragment.mCurrentChannel != null)
                fragment.queryChannelDetail(fragment.mCurrentChannel.getChannelId(), view);
            else
                Logger.debug("LiveChannelMenuHDFragment", "mcurChannel is null");
        }
    }
}
