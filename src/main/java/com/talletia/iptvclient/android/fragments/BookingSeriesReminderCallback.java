/*
 * Handles the answer to a series reminder request. When the JSON "returncode" is "0", it asks the
 * fragment to refresh its series reminders. Malformed JSON, a missing returncode or any other code
 * leads to no refresh, and an HTTP failure is only logged with its code and message.
 */
package com.talletia.iptvclient.android.fragments;

import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class BookingSeriesReminderCallback implements HttpRequest.DataCallback {

    private static final String TAG = "BookingFragment";

    final BookingFragment fragment;

    BookingSeriesReminderCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(TAG, "sdkDoEPGServerSeriesReminder data return : " + data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("returncode").equals("0")) {
                fragment.refreshSeriesReminders();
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
