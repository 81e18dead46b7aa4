/*
 * Opens program detail for the current channel's code, passing the clicked view along.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class ChannelMenuClickListener implements View.OnClickListener {
    final DetilTVNewFragmentHD fragment;

    ChannelMenuClickListener(DetilTVNewFragmentHD detilTVNewFragmentHD) {
        this.fragment = detilTVNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        // Before any channel has loaded, currentChannel is null and the click only logs.
        if (this.fragment.currentChannel != null) {
            this.fragment.queryProgramDetail(this.fragment.currentChannel.getChannelCode(), v);
        } else {
            Logger.debug("DetilTVNewFragmentHD", "mcurChannel is null");
        }
    }
}
