/*
 * Handles the server's reply to an add-favourite request for one channel. On a success code it
 * flags that channel and its matching entry in the fragment's displayed list as favourite, then
 * refreshes the list adapter. Any other return code shows a status or text toast chosen by that
 * code. A network failure only logs and shows one fixed toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.json.JSONObject;

class AddFavoriteCallback2 implements HttpRequest.DataCallback {
    /**
     * Fragment whose displayedChannels and channelAdapter are updated when the add succeeds.
     */
    final LiveTvChannelListFragmentHD fragment;
    /**
     * Channel the request was made for; it is flagged as favourite even when no displayed entry
     * matches it.
     */
    final ChannelItem channel;

    AddFavoriteCallback2(LiveTvChannelListFragmentHD fragment, ChannelItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("LiveTvChannelListHDFragment", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg5);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveTvChannelListHDFragment", "sdkAddFavotite:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt and getString throw when returncode or errormsg is missing, so such a reply
            // drops into the catch below and shows no toast.
            int returncode = jsonObject.getInt("returncode");
            String errmsg = jsonObject.getString("errormsg");
            switch (returncode) {
                // Three return codes count as success, so a reply with either non-zero one updates
                // the UI exactly as a plain 0 does.
                case 0:
                case 70116905:
                case 80118910:
                    Logger.debug("LiveTvChannelListHDFragment", "add favourite success");
                    channel.setFavourite("1");
                    ToastMessenger.getInstance().showStatus(R.string.add_tv_favorite_hint);
                    // Matching is by channel code rather than by object, because the displayed
                    // entry may be a different ChannelItem; only the first match is flagged.
                    if (fragment.displayedChannels != null && fragment.displayedChannels.size() > 0) {
                        for (int i = 0; i < fragment.displayedChannels.size(); i++) {
                            if (channel.getChannelCode().equals(fragment.displayedChannels.get(i).getChannelCode())) {
                                fragment.displayedChannels.get(i).setFavourite("1");
                                break;
                            }
                        }
                    }
                    if (fragment.channelAdapter != null) {
                        fragment.channelAdapter.notifyDataSetChanged();
                    }
                    break;
                case 80118905:
                case 80118906:
                case 80118909:
                    ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg1);
                    break;
                case 5:
                    ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg2);
                    break;
                default:
                    // For codes not listed, errormsg is searched for the digits 70118910 as text,
                    // so an errormsg containing them picks msg3; otherwise the toast is msg4
                    // followed by the numeric code, e.g. a returncode of 123 ends the text with "
                    // 123".
                    if (!StringUtils.isEmpty(errmsg) && errmsg.contains(String.valueOf(70118910))) {
                        ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg3);
                    } else {
                        ToastMessenger.getInstance().showText(fragment.getString(R.string.add_favourite_msg4) + " " + returncode);
                    }
                    break;
            }
        } catch (Exception e) {
            // A malformed reply is only logged at debug level and the user sees no feedback.
            Logger.debug("LiveTvChannelListHDFragment", e.getMessage());
        }
    }
}
