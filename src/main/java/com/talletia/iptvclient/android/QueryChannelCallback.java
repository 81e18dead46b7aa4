/*
 * Handles the channel query response. On success it replaces the channel list held by
 * ChannelDataManager with channels parsed from the response's data array and posts a
 * ChannelListUpdateEvent on the default EventBus. An error code is logged and returns before the
 * post, while a parsing failure is caught and the event is still posted.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.event.ChannelListUpdateEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

class QueryChannelCallback implements ChannelService.ChannelCallback {
    final UserSession userSession;

    QueryChannelCallback(UserSession session) {
        this.userSession = session;
    }

    @Override
    public void onDataReturn(String returncode, String errmsg, String msg) {
        Logger.debug("LoginImp", "query request channel:  onDataReturn,s2= " + msg);
        try {
            if (!"0".equals(returncode)) {
                Logger.error("LoginImp", errmsg);
                return;
            }
            // The old list is cleared before parsing. If parsing then fails, the manager is left
            // with that cleared list and listeners still get the update event.
            if (ChannelDataManager.getInstance().getChannelList() != null) {
                ChannelDataManager.getInstance().getChannelList().clear();
            }
            // Parsed items go into a fresh list that is handed to the manager only after every
            // item has parsed.
            ArrayList<ChannelItem> optchannelitems = new ArrayList<>();
            JSONArray dataarray = new JSONObject(msg).getJSONArray("data");
            for (int i = 0; i < dataarray.length(); i++) {
                optchannelitems.add(ChannelItem.fromJson(dataarray.getJSONObject(i)));
            }
            ChannelDataManager.getInstance().setChannelList(optchannelitems);
        } catch (Exception e) {
            Logger.debug("LoginImp", "sdkQueryRequestChannel:" + e.getMessage());
        }
        EventBus.getDefault().post(new ChannelListUpdateEvent());
    }
}
