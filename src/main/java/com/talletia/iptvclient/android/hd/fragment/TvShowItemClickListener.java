/*
 * Acts on a program tapped in the TV schedule according to its status. "exist" queries that
 * program's TVOD detail, and "now" re-queries the current channel. "no_exist" shows a
 * not-available toast, and any other status shows the about-to-play toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class TvShowItemClickListener implements AdapterView.OnItemClickListener {
    final DetilTVNewFragmentHD fragment;

    TvShowItemClickListener(DetilTVNewFragmentHD detilTVNewFragmentHD) {
        this.fragment = detilTVNewFragmentHD;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clearing isFirstLoad lets the channel-detail response start playback in the "now" case.
        this.fragment.isFirstLoad = false;
        Logger.debug("DetilTVNewFragmentHD", "listTvShows=" + this.fragment.programs.get(position).toString());
        if (this.fragment.programs.get(position).getStatus().equals("exist")) {
            this.fragment.queryTvodDetail(this.fragment.programs.get(position).getChannelId(), this.fragment.programs.get(position).getProgramId());
        } else if (this.fragment.programs.get(position).getStatus().equals("now")) {
            // Uses currentChannel's id, not the program's channel id, so currentChannel must
            // already be set.
            this.fragment.queryChannelDetail(this.fragment.currentChannel.getChannelId());
        } else if (this.fragment.programs.get(position).getStatus().equals("no_exist")) {
            ToastMessenger.getInstance().showStatus(R.string.item_not_available);
        } else {
            ToastMessenger.getInstance().showStatus(R.string.the_program_is_about_to_play);
        }
    }
}
