/*
 * Receives the set-top box's current position info and chooses what to follow. For push type "0"
 * it queries the channel by its code. Otherwise it takes a url out of the urlfromstb value. When
 * that url begins with "rtsp", it sends a play request whose result PlayUrlCallback handles.
 * Malformed values are logged and dropped.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.HashMap;
import java.util.Map;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class PositionInfoCallback implements DeviceManager.PositionInfoCallback {
    final RemoteControlFragment owner;
    PositionInfoCallback(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPositionInfo(Map<String, String> info) {
        Logger.debug("RemoteControlFragment", "queryPositionInfo trackURI=" + info);
        // A null map is ignored entirely.
        if(info != null) {
            String pushType = info.get("pushtype");
            // 如果推送的是频道码
            if(pushType.equals("0")) {
                String channelCode = info.get("channelcode");
                String mixNo = info.get("mixno");
                this.owner.queryChannel(channelCode);
            } else {
                // 如果推送的是播放地址
                String urlFromStb = info.get("urlfromstb");
                String[] urlParts = urlFromStb == null ? new String[0] : urlFromStb.split("=");
                if(urlParts.length < 3 || urlParts[2].length() < 4) {
                    Logger.debug("RemoteControlFragment", "queryPositionInfo urlFromStb=" + urlFromStb);
                    return;
                }
                String urlParam = urlParts[2];
                String urlType = urlParam.substring(0, 4);
                Logger.debug("RemoteControlFragment", "queryPositionInfo pushTypeParam=" + pushType);
                Logger.debug("RemoteControlFragment", "queryPositionInfo urlParam=" + urlParam);
                Logger.debug("RemoteControlFragment", "queryPositionInfo urlType=" + urlType);
                // The comparison is case-sensitive, so only a lowercase "rtsp" prefix is
                // requested. Other prefixes are silently skipped.
                if(urlType.equals("rtsp")) {
                    PlayRequest playRequest = new PlayRequest();
                    HashMap<String, String> params = new HashMap<>();
                    // pushtype "1" sends the url itself, unlike the channel-code path above.
                    params.put("pushtype", "1");
                    params.put("url", urlParam);
                    playRequest.request(params, new PlayUrlCallback(this));
                }
            }

        }
    }
}
