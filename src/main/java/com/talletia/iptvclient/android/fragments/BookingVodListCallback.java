/*
 * Merges a VOD reminder list answer into a list supplied at construction, matching by index: the
 * i-th entry under "item" updates the i-th list element. On return code "0", and only while the
 * fragment has no vodAdapter, it creates an EpgVodAdapter over that list, gives vodRecyclerView a
 * LinearLayoutManager, and attaches a swipe listener. When an adapter already exists, only the
 * items are changed.
 */
package com.talletia.iptvclient.android.fragments;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.SideSlipRecyclerView.*;
import com.talletia.iptvclient.android.model.ColumnInfo2;

class BookingVodListCallback implements HttpRequest.DataCallback {

    private static final String TAG = "BookingFragment";

    final BookingFragment fragment;
    /**
     * Raw list whose elements are cast to ColumnInfo2. It must hold at least as many of them as
     * the answer has entries; otherwise get or the cast throws, and the catch stops the merge at
     * that index.
     */
    final ArrayList list;

    BookingVodListCallback(BookingFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(TAG, " sdkQueryVodReminderList onDataReturn : " + data);
        try {
            JSONObject responseObj = new JSONObject(data);
            if (responseObj.getString("returncode").equals("0")) {
                JSONArray vodList = responseObj.getJSONArray("item");
                for (int i = 0; i < vodList.length(); i++) {
                    JSONObject vodObj = vodList.getJSONObject(i);
                    if (vodObj.has("telecomcode")) {
                        ((ColumnInfo2) list.get(i)).setTelecomCode(vodObj.getString("telecomcode"));
                    }
                    if (vodObj.has("telecomcode")) {
                        ((ColumnInfo2) list.get(i)).setTelecomCode(vodObj.getString("telecomcode"));
                    }
                    // When an entry has both programname and columnname, columnname is applied
                    // last, so its value is the name kept.
                    if (vodObj.has("programname")) {
                        ((ColumnInfo2) list.get(i)).setName(vodObj.getString("programname"));
                    }
                    if (vodObj.has("columnname")) {
                        ((ColumnInfo2) list.get(i)).setName(vodObj.getString("columnname"));
                    }
                    if (vodObj.has("columncode")) {
                        ((ColumnInfo2) list.get(i)).setColumnCode(vodObj.getString("columncode"));
                    }
                    if (vodObj.has("columncode")) {
                        ((ColumnInfo2) list.get(i)).setColumnCode(vodObj.getString("columncode"));
                    }
                }

                if (fragment.vodAdapter == null) {
                    fragment.vodAdapter = new EpgVodAdapter(fragment.context, list);
                    fragment.vodRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                    fragment.vodRecyclerView.setAdapter(fragment.vodAdapter);
                    // The swipe listener receives this callback rather than the fragment and
                    // reaches the fragment through its owner field.
                    fragment.vodRecyclerView.setSwipeListener(3, new BookingVodItemClickListener(this));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int rc, String err) {
        Logger.debug(TAG, " sdkQueryVodReminderList onFailReturn , returncode : " + rc + " ,  errormsg : " + err);
    }
}
