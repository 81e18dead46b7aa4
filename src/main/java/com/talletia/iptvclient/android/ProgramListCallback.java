/*
 * Receives the program list query result and closes the progress dialog. On success it parses the
 * JSON data array into ChannelItem objects, appends them to the activity's channelDataList, and
 * then notifies the activity.
 */
package com.talletia.iptvclient.android;

import android.app.ProgressDialog;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONObject;

class ProgramListCallback implements ChannelService.ProgramCallback {
    final MainActivityNew mainActivity;
    final ProgressDialog dialog;

    ProgramListCallback(MainActivityNew man, ProgressDialog dialog) {
        this.mainActivity = man;
        this.dialog = dialog;
    }

    @Override
    public void onDataReturn(String returncode, String errmsg, String msg) {
        Logger.debug("MainActivityNew", "returncode= " + returncode + "  errmsg " + errmsg + "  msg " + msg);
        // The dialog is dismissed before the return-code check, so it closes on failure as well.
        this.dialog.dismiss();
        // Any code other than "0" ends the call without logging beyond the line above.
        if (!"0".equals(returncode)) {
            return;
        }

        try {
            // Items are appended to what the list already holds. If parsing fails partway, the
            // items already added stay, onChannelDataLoaded is skipped and the error is only
            // logged.
            JSONArray dataarray = new JSONObject(msg).getJSONArray("data");
            for (int i = 0; i < dataarray.length(); i++) {
                ChannelItem channel = ChannelItem.fromJson(dataarray.getJSONObject(i));
                this.mainActivity.channelDataList.add(channel);
            }
            this.mainActivity.onChannelDataLoaded();
        } catch (Exception e) {
            Logger.error("MainActivityNew", e.getMessage());
        }
    }
}
