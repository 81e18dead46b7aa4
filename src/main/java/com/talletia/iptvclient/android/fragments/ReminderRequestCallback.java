/*
 * Handles the server reply to turning a program reminder on or off. When returncode is "0" it
 * swaps playImage to the pressed or normal reminder drawable according to selected, applies the
 * state to the program and reloads the programs. Other codes and parse errors change nothing, and
 * transport failures are only logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

import org.json.JSONObject;

class ReminderRequestCallback implements HttpRequest.DataCallback {

    private final TvLiveFragment fragment;
    private final boolean selected;
    private final ProgramItem program;

    ReminderRequestCallback(TvLiveFragment fragment, boolean selected, ProgramItem program) {
        this.fragment = fragment;
        this.selected = selected;
        this.program = program;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("TvLiveFragment", "sdkDoEPGServerTvReminder data return : " + data);
        try {
            // getString throws when returncode is absent, and the catch then skips every update.
            JSONObject jsp = new JSONObject(data);
            String singleReturnCode = jsp.getString("returncode");
            if (singleReturnCode.equals("0")) {
                if (selected) {
                    // playImage may be null, in which case only the state update and reload run.
                    if (fragment.playImage != null) {
                        Logger.info("TvLiveFragment", "img is not null");
                        fragment.playImage.setImageResource(R.drawable.reminder_press);
                    }
                } else {
                    if (fragment.playImage != null) {
                        Logger.info("TvLiveFragment", "img is not null");
                        fragment.playImage.setImageResource(R.drawable.reminder_normal);
                    }
                }
                fragment.applyReminderState(selected, program);
                fragment.reloadPrograms();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("TvLiveFragment", "returncode is " + errorCode + " , errormsg is " + errorMsg);
    }
}
