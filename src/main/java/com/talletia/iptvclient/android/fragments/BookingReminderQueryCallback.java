/*
 * Parses the EPG TV reminder list answer into one key/value pair per reminder, with contentcode as
 * the key and channelcode as the value. Only a "returncode" of "0" reaches showEpgReminders; other
 * codes show nothing. JSON errors are printed as a stack trace, and an HTTP failure is only
 * logged.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.NameValuePair;

class BookingReminderQueryCallback implements HttpRequest.DataCallback {

    private static final String TAG = "BookingFragment";

    final BookingFragment fragment;

    BookingReminderQueryCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(TAG, "sdkQueryEPGServerTvReminderList data return : " + data);
        try {
            JSONObject responseJson = new JSONObject(data);
            ArrayList<NameValuePair> epgReminders = new ArrayList<>();
            if (responseJson.getString("returncode").equals("0")) {
                JSONArray epgArray = responseJson.getJSONArray("reminders");
                // An entry missing either field makes getString throw, which aborts the whole
                // loop. showEpgReminders is then skipped, so no partial list is shown.
                for (int i = 0; i < epgArray.length(); i++) {
                    NameValuePair epgReminder = new NameValuePair();
                    epgReminder.setKey(epgArray.getJSONObject(i).getString("contentcode"));
                    epgReminder.setValue(epgArray.getJSONObject(i).getString("channelcode"));
                    epgReminders.add(epgReminder);
                }
                fragment.showEpgReminders(epgReminders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailReturn(int rc, String errMsg) {
        Logger.debug(TAG, "sdkQueryEPGServerTvReminderList onFailReturn ," + "returncode : " + rc + " , " + "errormsg : " + errMsg);
    }
}
