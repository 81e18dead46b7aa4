/*
 * Receives the server's binge-watching reminder list for BookingFragmentHD and turns each JSON
 * entry into a ColumnInfo2. When returncode is "0", the parsed entries replace the contents of the
 * fragment's vodReminderList, and that same list is handed to the fragment's queryVodReminderList
 * for the next step. A failed request is only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.model.ColumnInfo2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ReminderListCallback implements HttpRequest.DataCallback {
    final BookingFragmentHD owner;

    ReminderListCallback(BookingFragmentHD fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDataReturn(String re) {
        Logger.log("BookingFragmentHD", "sdkQueryEPGServerVodReminderList data return : " + re);
        // The entries are parsed into a new list. If the returncode is not 0 or parsing fails,
        // the fragment's list is left as it is, and nothing is passed on.
        ArrayList<ColumnInfo2> parsed = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(re);
            if (jo.getString("returncode").equals("0")) {
                JSONArray ja = jo.getJSONArray("binge-watchings");
                for (int i = 0; i < ja.length(); i++) {
                    // jo is reused for each entry because the top-level object is no longer read
                    // once the array has been taken from it.
                    jo = ja.getJSONObject(i);
                    ColumnInfo2 info = new ColumnInfo2();
                    // Every field is optional: a missing key leaves that ColumnInfo2 field at its
                    // default, and an empty array gives an empty list that still clears the old
                    // entries before queryVodReminderList is called.
                    if (jo.has("type")) {
                        info.setType(jo.getString("type"));
                    }
                    if (jo.has("contentcode")) {
                        info.setContentCode(jo.getString("contentcode"));
                    }
                    if (jo.has("columncode")) {
                        info.setColumnCode(jo.getString("columncode"));
                    }
                    if (jo.has("updatetime")) {
                        info.setUpdateTime(jo.getString("updatetime"));
                    }
                    if (jo.has("description")) {
                        info.setDescription(jo.getString("description"));
                    }
                    parsed.add(info);
                }
                // The list is reused and cleared, so the same list object stays with the adapter.
                if (this.owner.vodReminderList == null) {
                    this.owner.vodReminderList = new ArrayList<>();
                } else {
                    this.owner.vodReminderList.clear();
                }
                this.owner.vodReminderList.addAll(parsed);
                // Passing vodReminderList itself, not parsed, means any change the query makes to
                // that list shows in the fragment's field.
                this.owner.queryVodReminderList(this.owner.vodReminderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errormsg) {
        // A failed request leaves the current list and screen unchanged.
        Logger.log("BookingFragmentHD", "sdkQueryEPGServerVodReminderList onFailReturn, returncode :" + returnCode + " , errormsg : " + errormsg);
    }
}
