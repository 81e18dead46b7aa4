/*
 * Rebuilds the live fragment's reminder list from the server reply and refreshes the program
 * adapter. On success each reminder becomes a pair of content code (key) and channel code (value).
 * On parse errors or transport failure the list is emptied and the adapter is still refreshed. A
 * reply whose returncode is not "0" empties the list without refreshing the adapter.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.NameValuePair;

import org.json.JSONArray;
import org.json.JSONObject;

class ReminderListCallback implements HttpRequest.DataCallback {

    private final TvLiveFragment fragment;

    ReminderListCallback(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("TvLiveFragment", "sdkQueryEPGServerTvReminderList data return : " + data);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            if (null != fragment.reminders) {
                // Cleared before the code check, so a rejected reply leaves no stale reminders.
                fragment.reminders.clear();
            }
            if (jsonObject.getString("returncode").equals("0")) {
                // 查询成功
                JSONArray array = jsonObject.getJSONArray("reminders");
                // A missing field in any element throws into the catch, which discards the pairs
                // already added.
                for (int i = 0; i < array.length(); i++) {
                    NameValuePair nameValuePair = new NameValuePair();
                    nameValuePair.setKey(array.getJSONObject(i).getString("contentcode"));
                    nameValuePair.setValue(array.getJSONObject(i).getString("channelcode"));
                    if (null != fragment.reminders) {
                        fragment.reminders.add(nameValuePair);
                    }
                }
                fragment.programAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            if (null != fragment.reminders) {
                fragment.reminders.clear();
            }
            fragment.programAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        if (null != fragment.reminders) {
            fragment.reminders.clear();
        }
        fragment.programAdapter.notifyDataSetChanged();
        Logger.info("TvLiveFragment", "sdkQueryEPGServerTvReminderList onFailReturn ,returncode : " + errorCode  + " , errormsg : " + errorMsg);
    }
}
