/*
 * Handles the result of removing a channel from favourites in TvChannelsFragment. It re-queries
 * favourites first. On failure it shows a toast with the server message. On success it clears the
 * favourite flag on the channel and on each allChannels entry with the same code, and drops it
 * from visibleChannels when the favourites tab is showing.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

/**
 * 收藏删除回调
 */
class FavouriteDeleteCallback implements FavoriteService.DeleteCallback {

    private final TvChannelsFragment fragment;
    private final ChannelItem channel;

    FavouriteDeleteCallback(TvChannelsFragment fragment, ChannelItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onResult(String returnCode, String errorMsg) {
        fragment.queryFavoriteChannels();

        if (!TextUtils.equals(returnCode, "0")) {
            ToastMessenger.getInstance().showText(fragment.context.getString(R.string.del_favourite_msg) + " " + errorMsg);
        } else {
            //取消收藏成功，则不显示五角星
            channel.setFavorite("0");
            // The null and size checks are part of the loop condition, so a null or empty
            // allChannels skips the loop.
            for (int i = 0; fragment.allChannels != null && fragment.allChannels.size() > 0 && i < fragment.allChannels.size(); i++) {
                if (channel.getCode().equals(fragment.allChannels.get(i).getCode())) {
                    fragment.allChannels.get(i).setFavorite("0");
                }
            }
            // Removal happens only when scrollPosition equals favoritePosition. contains() relies
            // on the item's equals, and the loop then removes the first entry whose code matches.
            if (fragment.scrollPosition == fragment.favoritePosition && (fragment.visibleChannels != null && fragment.visibleChannels.contains(channel))) {
                for (int i = 0; i < fragment.visibleChannels.size(); i++) {
                    if (channel.getCode().equals(fragment.visibleChannels.get(i).getCode())) {
                        fragment.visibleChannels.remove(i);
                        break;
                    }
                }
                fragment.channelAdapter.notifyDataSetChanged();
            }
        }
    }
}
