/*
 * Add-favourite result handler that the TV channels fragment creates for one channel. A code other
 * than "0" shows the add_favourite_msg5 toast and stops there. On success, copies of the channel
 * are found by comparing getCode values, and the channel adapter is notified, if one exists, so
 * the rows redraw with the new flag.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

/**
 * 收藏添加回调: marks the channel (and its copies in allChannels) as a favourite on success; the
 * favourites list is queried again either way.
 */
class TvChannelsFavoriteCallback implements FavoriteService.AddCallback {

    private final TvChannelsFragment fragment;
    private final ChannelItem channel;

    TvChannelsFavoriteCallback(TvChannelsFragment fragment, ChannelItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onResult(String returnCode, String returnMsg) {
        fragment.queryFavoriteChannels();
        if (!TextUtils.equals(returnCode, "0")) {
            ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg5);
            return;
        }
        channel.setFavorite("1");
        // The null check sits in the loop condition, so a null allChannels skips the loop and
        // still reaches the adapter refresh.
        for (int i = 0; fragment.allChannels != null && i < fragment.allChannels.size(); i++) {
            if (channel.getCode().equals(fragment.allChannels.get(i).getCode())) {
                fragment.allChannels.get(i).setFavorite("1");
            }
        }
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.notifyDataSetChanged();
        }
    }
}
