/*
 * Turns a channel query reply into ProgramItems for the live search fragment. It then shows those
 * items, refreshes the view and clears loading. A failed or malformed reply therefore ends with
 * whatever items were collected, possibly none, rather than leaving loading set.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveSearchItemsCallback implements ChannelQuery.ChannelCallback {
    final SearchLiveFragment fragment;

    LiveSearchItemsCallback(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returnCode, String errorMsg, String data) {
        Logger.debug("SearchLiveFragment", " returncode : " + returnCode + " , errormsg : " + errorMsg + " , data :" + data);
        JSONArray array = null;
        ArrayList<ProgramItem> chs = new ArrayList<>();
        if (TextUtils.equals(returnCode, "0")) {
            try {
                // The reply's "data" field must be an array of arrays. Only the first object of
                // each inner array is used, and empty or non-array entries are skipped.
                JSONArray rows = new JSONObject(data).getJSONArray("data");
                int i = 0;
                // The loop walks i from 0 up to the array's length. For example, [[a,b],[],[c]]
                // yields items built from a and c.
                while (true) {
                    array = rows;
                    if (i >= array.length()) {
                        break;
                    }
                    JSONArray temp = array.optJSONArray(i);
                    if (!(temp == null || temp.length() == 0)) {
                        chs.add(ProgramItem.fromJson(temp.optJSONObject(0)));
                    }
                    i++;
                    rows = array;
                }
            } catch (Exception e) {
                Logger.error("SearchLiveFragment", e.getMessage());
            }
        }
        // This step runs for every return code, so a non-"0" reply passes an empty list.
        SearchLiveFragment.showItems(this.fragment, chs);
        this.fragment.refreshView();
        this.fragment.loading = false;
    }
}
