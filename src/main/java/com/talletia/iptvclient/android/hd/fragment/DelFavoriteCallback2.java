/*
 * Handles the server's reply to a remove-favourite request for one channel. On a success code the
 * channel's flag is cleared. In the favourites column its displayed entry is removed, and if it
 * was the selected channel the first entry becomes selected. In other columns the entry only loses
 * its flag. Any other code shows a toast with the server's errormsg.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.json.JSONObject;

class DelFavoriteCallback2 implements HttpRequest.DataCallback {
    final LiveTvChannelListFragmentHD fragment;
    final ChannelItem channel;

    DelFavoriteCallback2(LiveTvChannelListFragmentHD fragment, ChannelItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("LiveTvChannelListHDFragment", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        ToastMessenger.getInstance().showStatus(R.string.del_favourite_msg);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveTvChannelListHDFragment", "sdkDelFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing returncode or errormsg throws and is only logged by the catch below.
            int returncode = jsonObject.getInt("returncode");
            String errmsg = jsonObject.getString("errormsg");
            switch (returncode) {
                // Three return codes count as success and take the same path.
                case 0:
                case 70116906:
                case 80118904:
                    Logger.debug("LiveTvChannelListHDFragment", "delete favorite successfully");
                    channel.setFavourite("0");
                    ToastMessenger.getInstance().showStatus(R.string.cancel_favorite);
                    if (fragment.displayedChannels != null && fragment.displayedChannels.size() > 0) {
                        for (int i = 0; i < fragment.displayedChannels.size(); i++) {
                            if (channel.getChannelCode().equals(fragment.displayedChannels.get(i).getChannelCode())) {
                                // In the favourites column the entry is removed so the list keeps
                                // only favourites; elsewhere it stays with its flag set to "0".
                                if (fragment.favoriteColumnIndex == fragment.selectedColumnIndex) {
                                    fragment.displayedChannels.remove(i);
                                } else {
                                    fragment.displayedChannels.get(i).setFavourite("0");
                                }
                                break;
                            }
                        }
                    }
                    // Deleting the selected channel from the favourites list moves the selection
                    // to index 0. This branch compares against selectedChannel's code directly, so
                    // it expects selectedChannel to be set whenever the favourites column is
                    // shown.
                    if (fragment.selectedColumnIndex == fragment.favoriteColumnIndex
                            && channel.getChannelCode().equals(fragment.selectedChannel.getChannelCode())) {
                        fragment.onChannelSelected(0);
                        fragment.channelAdapter.setSelectedIndex(0);
                    }
                    if (fragment.channelAdapter != null) {
                        fragment.channelAdapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    // The failure toast appends errormsg, whereas the add callback appends the
                    // numeric code.
                    ToastMessenger.getInstance().showText(fragment.getString(R.string.del_favourite_msg) + " " + errmsg);
                    break;
            }
        } catch (Exception e) {
            Logger.debug("LiveTvChannelListHDFragment", "sdkDelFavorite:" + e.getMessage());
        }
    }
}
