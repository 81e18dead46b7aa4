/*
 * Receives the reply to a single-channel detail request made by SearchChannelList.queryChannelInfo
 * and reports it to the owner's ChannelInfoListener, which is read when the reply arrives rather
 * than when the request was sent.
 */
package com.talletia.iptvclient.android.baseclient.search;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;
import com.talletia.iptvclient.common.uiframe.DialogOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChannelInfoCallback implements HttpRequest.DataCallback {
    final SearchChannelList owner;
    final ChannelInfo channel;
    final DialogOptions frame;

    ChannelInfoCallback(SearchChannelList owner, ChannelInfo channel, DialogOptions frame) {
        this.owner = owner;
        this.channel = channel;
        this.frame = frame;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("SearchChannelList", "ifo onDataReturn data="
                + data);

        List<Map<String, Object>> outList = new ArrayList<Map<String, Object>>();
        // Every parsed entry is written into the same ChannelInfo through owner.fillChannel, so
        // with several entries later ones overwrite earlier fields and the listener is called once
        // per entry.
        if (ChannelInfo.parseJson(data,
                outList) != null) {
            for (int i = 0; i < outList.size(); i++) {
                Logger.info("SearchChannelList", "Channel.analysisJson="
                        + outList.get(i).toString());
                // With no listener set, nothing is filled and the channel's loaded flag is left as
                // it was.
                if (owner.channelInfoListener != null) {
                    channel.setLoaded(true);
                    owner.channelInfoListener
                            .onChannelInfo(
                                    owner.fillChannel(channel, outList.get(i)),
                                    frame);
                }
            }
        }
    }

    @Override
    public void onFailReturn(int code, String data) {
        if (owner.channelInfoListener != null) {
            // On failure the listener gets the channel unchanged except for the cleared loaded
            // flag, with the same frame.
            channel.setLoaded(false);
            owner.channelInfoListener.onChannelInfo(channel, frame);
        }
    }
}
