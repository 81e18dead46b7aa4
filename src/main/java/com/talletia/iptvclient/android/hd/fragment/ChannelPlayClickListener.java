/*
 * On a click, queries the detail of fragment.mCurrentChannel by its id and passes the clicked view
 * along; with no current channel it only logs.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class ChannelPlayClickListener implements View.OnClickListener {
    final LiveChannelMenuFragmentHD fragment;

    ChannelPlayClickListener(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(this.fragment.mCurrentChannel != null) {
            this.fragment.queryChannelDetail(this.fragment.mCurrentChannel.getChannelId(), view);
        }
        else {
            Logger.debug("LiveChannelMenuHDFragment", "mcurChannel is null");
        }
    }
}
