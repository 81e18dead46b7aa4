/*
 * Parses the VOD reminder answer, whose entries sit under "binge-watchings", into ColumnInfo2
 * items and shows them through the fragment. Each field present among type, contentcode,
 * columncode, updatetime and description is copied, and absent ones stay unset. The fragment's
 * list is refilled only after every entry has parsed.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ColumnInfo2;

class BookingVodReminderQueryCallback implements HttpRequest.DataCallback {

    private static final String TAG = "BookingFragment";

    final BookingFragment fragment;

    BookingVodReminderQueryCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(TAG, "sdkQueryEPGServerVodReminderList data return : " + data);
        // The entries are parsed into a new list. A non-zero returncode or a parse error leaves
        // vodReminders as it is, and nothing is shown.
        ArrayList<ColumnInfo2> parsed = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(data);
            if (jsonObj.getString("returncode").equals("0")) {
                JSONArray vodArray = jsonObj.getJSONArray("binge-watchings");
                for (int i = 0; i < vodArray.length(); i++) {
                    // An entry that is not a JSON object makes getJSONObject throw, which ends the
                    // whole parse before vodReminders is touched.
                    JSONObject vodObj = vodArray.getJSONObject(i);
                    ColumnInfo2 vod = new ColumnInfo2();
                    if (vodObj.has("type")) {
                        vod.setType(vodObj.getString("type"));
                    }
                    if (vodObj.has("contentcode")) {
                        vod.setContentCode(vodObj.getString("contentcode"));
                    }
                    if (vodObj.has("columncode")) {
                        vod.setColumnCode(vodObj.getString("columncode"));
                    }
                    if (vodObj.has("updatetime")) {
                        vod.setUpdateTime(vodObj.getString("updatetime"));
                    }
                    if (vodObj.has("description")) {
                        vod.setDescription(vodObj.getString("description"));
                    }
                    parsed.add(vod);
                }
                // The list is reused, so the same list object stays with the adapter.
                if (fragment.vodReminders == null) {
                    fragment.vodReminders = new ArrayList<>();
                } else {
                    fragment.vodReminders.clear();
                }
                // Example: a previous list of 3 and an answer with 2 entries leaves vodReminders
                // holding exactly those 2, in answer order.
                fragment.vodReminders.addAll(parsed);
                fragment.showVodReminders(fragment.vodReminders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errormsg) {
        // A failed request is only logged, and the shown list stays as it was.
        Logger.debug(TAG, "sdkQueryEPGServerVodReminderList onFailReturn, returncode :" + returnCode + " , errormsg : " + errormsg);
    }
}
