package com.talletia.iptvclient.android.hd.fragment;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * Handles the reply to a parental rating level change. The new level is kept in the session only
 * once the server accepts it.
 */
class ParentalControlLevelCallback implements HttpRequest.DataCallback {

    final ParentalControlFragmentHD parentalControlFragment;
    final int level;
    final String showBlockTitle;

    ParentalControlLevelCallback(ParentalControlFragmentHD fragment, int level, String showBlockTitle) {
        parentalControlFragment = fragment;
        this.level = level;
        this.showBlockTitle = showBlockTitle;
    }

    public void onFailReturn(int errorCode, final String errorMsg) {
        Logger.debug("ParentalControlFragment",
                "modifyLimitLevel onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }

    public void onDataReturn(String content) {
        Logger.debug("ParentalControlFragment", "modifyLimitLevel:  onDataReturn,arg0= " + content);
        try {
            JSONObject json = new JSONObject(content);
            if ("0".equals(json.getString("returncode"))) {
                parentalControlFragment.userInfo.setLimitLevel(level);
                // Ends the edit as Cancel does, with the saved level as the one kept.
                parentalControlFragment.pendingState = level;
                new ParentalControlBackListener(parentalControlFragment).onClick(null);
            } else {
                Toast.makeText(parentalControlFragment.getActivity(),
                        json.getString("errormsg"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
