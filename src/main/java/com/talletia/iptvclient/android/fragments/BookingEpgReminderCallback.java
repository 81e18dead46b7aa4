/*
 * Handles the answer to an EPG TV reminder request. When the JSON "returncode" is "0", it asks the
 * fragment to refresh its EPG reminders. Malformed JSON, a missing returncode or any other code
 * only prints a stack trace or does nothing, and an HTTP failure is logged with its code and
 * message.
 */
package com.talletia.iptvclient.android.fragments;

import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class BookingEpgReminderCallback implements HttpRequest.DataCallback {

    private static final String TAG = "BookingFragment";

    final BookingFragment fragment;

    BookingEpgReminderCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(TAG, "sdkDoEPGServerTvReminder data return : " + data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("returncode").equals("0")) {
                fragment.refreshEpgReminders();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int rc, String err) {
        Logger.debug(TAG, "returncode is " + rc + " , errormsg is " + err);
    }
}
