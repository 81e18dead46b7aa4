/*
 * Receives the reply to a series-reminder request and calls onSeriesReminderDone on the booking
 * fragment only when returncode is the string "0". Other codes, parse errors and failures are just
 * logged or printed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class DoSeriesReminderCallback implements HttpRequest.DataCallback {
    final BookingFragmentHD fragment;

    DoSeriesReminderCallback(BookingFragmentHD bookingFragmentHD) {
        this.fragment = bookingFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BookingFragmentHD", "sdkDoEPGServerSeriesReminder data return : " + data);
        try {
            // Any exception here, including one thrown by onSeriesReminderDone, is caught and only
            // printed.
            if (new JSONObject(data).getString("returncode").equals("0")) {
                this.fragment.onSeriesReminderDone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("BookingFragmentHD", "returncode is " + errorCode + " , errormsg is " + errorMsg);
    }
}
