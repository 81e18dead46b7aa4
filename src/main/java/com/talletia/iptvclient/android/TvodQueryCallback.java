/*
 * Handles the result of a TVOD program query. It closes the progress dialog, appends the parsed
 * ProgramItem objects to the activity's tvodList, and calls onTvodLoaded with the flag given at
 * construction. A failed query or a parsing error shows a no-program toast instead.
 */
package com.talletia.iptvclient.android;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

import org.json.JSONArray;
import org.json.JSONObject;

class TvodQueryCallback implements ChannelQuery.QueryCallback {
    final MainActivityNew mainActivity;
    final ProgressDialog dialog;
    /**
     * Only passed through to onTvodLoaded; this class does not otherwise read it.
     */
    final boolean loadedFlag;

    TvodQueryCallback(MainActivityNew man, ProgressDialog dialog, boolean loadedFlag) {
        this.mainActivity = man;
        this.dialog = dialog;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public void onDataReturn(String returncode, String errmsg, String msg) {
        // Dismissed first so the dialog closes whatever the outcome.
        this.dialog.dismiss();
        Logger.debug("MainActivityNew", "sdkQueryTvodById:  onDataReturn,arg0= " + msg);
        // TextUtils.equals treats a null code as unequal to "0", so a null code also ends in the
        // no-program toast.
        if (TextUtils.equals(returncode, "0")) {
            try {
                JSONArray jSONArray = new JSONObject(msg).getJSONArray("data");
                // Items are appended to the existing list. A parse failure midway keeps those
                // already added, skips onTvodLoaded and shows the same toast as a failed query.
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.mainActivity.tvodList.add(ProgramItem.fromJson(jSONArray.getJSONObject(i)));
                }
                this.mainActivity.onTvodLoaded(this.loadedFlag);
            } catch (Exception e) {
                Logger.error("MainActivityNew", e.getMessage());
                ToastMessenger.getInstance().showStatus(R.string.no_program_available);
            }
        } else {
            ToastMessenger.getInstance().showStatus(R.string.no_program_available);
        }
    }
}
