/*
 * Result handler for adding a channel to favourites in the TV channels fragment. Any result code
 * other than "0" shows the add_favourite_msg5 toast and stops there. On "0" it asks the fragment
 * to query favourites again, flags the channel as favourite and sets the same flag on every entry
 * in allChannels with a matching channel code.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.androidsdk.service.favorite.FavoriteService;

class AddFavouriteCallback2 implements FavoriteService.FavoriteResultListener {
    final TvChannelsFragment fragment;
    final ChannelItem channel;

    AddFavouriteCallback2(TvChannelsFragment tvChannelsFragment, ChannelItem channelItem) {
        fragment = tvChannelsFragment;
        channel = channelItem;
    }

    @Override
    public void onResult(String resultCode, String result) {
        if (!TextUtils.equals(resultCode, "0")) {
            ToastMessenger.getInstance().showStatus(
                    R.string.add_favourite_msg5);
            return;
        }
        fragment.queryFavoriteChannels();
        channel.setFavorite("1");
        // A null or empty allChannels leaves only the passed channel flagged.
        if (fragment.allChannels == null || fragment.allChannels.size() <=0) {
            return;
        }
        for (int i = 0; i < fragment.allChannels.size(); i++) {
            if (channel.getChannelCode().equals(
                    fragment.allChannels.get(i).getChannelCode())) {
                fragment.allChannels.get(i)
                        .setFavorite("1");
            }
        }
        
    }
}
