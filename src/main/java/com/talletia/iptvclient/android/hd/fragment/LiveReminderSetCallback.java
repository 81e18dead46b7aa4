/*
 * Handles the answer to setting or clearing a reminder. On returncode "0" it shows the pressed or
 * the normal reminder drawable in mPlayImage, then requeries the reminder list so mReminders and
 * the adapter match the server. Any other returncode, a parse error or a failed request only logs.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class LiveReminderSetCallback implements HttpRequest.DataCallback {
    final LiveChannelMenuFragmentHD fragment;
    /**
     * true picks reminder_press after success, and false picks reminder_normal.
     */
    final boolean pressed;

    LiveReminderSetCallback(LiveChannelMenuFragmentHD fragment, boolean pressed) {
        this.fragment = fragment;
        this.pressed = pressed;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveChannelMenuHDFragment", "sdkDoEPGServerTvReminder data return : " + data);
        try {
            if(new JSONObject(data).getString("returncode").equals("0")) {
                if(this.pressed) {
                    if(this.fragment.mPlayImage != null) {
                        Logger.debug("LiveChannelMenuHDFragment", "img is not null");
                        this.fragment.mPlayImage.setImageResource(R.drawable.reminder_press);
                    }
                }
                else if(this.fragment.mPlayImage != null) {
                    Logger.debug("LiveChannelMenuHDFragment", "img is not null");
                    this.fragment.mPlayImage.setImageResource(R.drawable.reminder_normal);
                }

                // The list is requeried even when mPlayImage is null, so the adapter still
                // updates.
                this.fragment.queryReminderList();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errorMessage) {
        Logger.debug("LiveChannelMenuHDFragment", "returncode is " + returnCode + " , errormsg is " + errorMessage);
    }
}
