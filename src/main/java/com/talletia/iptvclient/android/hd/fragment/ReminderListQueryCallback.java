/*
 * Turns the reply to a TV-reminder list query into name-value pairs and passes them to
 * BookingFragmentHD.queryTvReminderList. Each pair holds a reminder's contentcode as key and its
 * channelcode as value.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.NameValuePair;

class ReminderListQueryCallback implements HttpRequest.DataCallback {
    final BookingFragmentHD fragment;

    ReminderListQueryCallback(BookingFragmentHD bookingFragmentHD) {
        this.fragment = bookingFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BookingFragmentHD", "sdkQueryEPGServerTvReminderList data return : " + data);
        try {
            JSONObject result = new JSONObject(data);
            ArrayList<NameValuePair> pairs = new ArrayList<>();
            // Only a returncode of "0" reaches the fragment; any other code drops the reply
            // silently.
            if (result.getString("returncode").equals("0")) {
                JSONArray contentArray = result.getJSONArray("reminders");
                int i = 0;
                // Every element must carry both keys. One missing key throws, discarding the pairs
                // built so far, and queryTvReminderList is not called. An empty reminders array
                // still calls it, with zero pairs.
                while (i < contentArray.length()) {
                    NameValuePair pair = new NameValuePair();
                    pair.setKey(contentArray.getJSONObject(i).getString("contentcode"));
                    pair.setValue(contentArray.getJSONObject(i).getString("channelcode"));
                    pairs.add(pair);
                    i++;
                }
                this.fragment.queryTvReminderList(pairs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("BookingFragmentHD", "sdkQueryEPGServerTvReminderList onFailReturn ,returncode : " + errorCode + " , errormsg : " + errorMsg);
    }
}
