/*
 * Fills the VOD reminder entries of BookingFragmentHD with details from a second server reply. The
 * callback keeps the list it was built with, and when returncode is "0" it writes the fields of
 * the i-th JSON item into the i-th ColumnInfo2 of that list, so entries are matched only by
 * position. The first time it succeeds, it also creates the fragment's EpgVodAdapter over that
 * list and sets up the recycler view. That setup includes a swipe listener whose delete action
 * reaches the fragment through this callback.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.SideSlipRecyclerView.EpgVodAdapter;
import com.talletia.iptvclient.android.model.ColumnInfo2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class VodReminderCallback implements HttpRequest.DataCallback {
    final BookingFragmentHD owner;
    final ArrayList items;

    VodReminderCallback(BookingFragmentHD fragment, ArrayList arrayList) {
        this.owner = fragment;
        this.items = arrayList;
    }

    @Override
    public void onDataReturn(String re) {
        Logger.log("BookingFragmentHD", " sdkQueryVodReminderList onDataReturn : " + re);
        try {
            JSONObject jo = new JSONObject(re);
            if (jo.getString("returncode").equals("0")) {
                JSONArray ja = jo.getJSONArray("item");
                // The list must have at least as many entries as the reply has items; an extra
                // item throws IndexOutOfBoundsException, the catch takes it, and the entries
                // already updated keep their new values.
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo1 = ja.getJSONObject(i);
                    if (jo1.has("telecomcode")) {
                        ((ColumnInfo2) this.items.get(i)).setTelecomCode(jo1.getString("telecomcode"));
                    }
                    if (jo1.has("telecomcode")) {
                        ((ColumnInfo2) this.items.get(i)).setTelecomCode(jo1.getString("telecomcode"));
                    }
                    if (jo1.has("programname")) {
                        ((ColumnInfo2) this.items.get(i)).setName(jo1.getString("programname"));
                    }
                    // When both keys are present, columnname is applied after programname, so the
                    // column name becomes the entry's name.
                    if (jo1.has("columnname")) {
                        ((ColumnInfo2) this.items.get(i)).setName(jo1.getString("columnname"));
                    }
                    if (jo1.has("columncode")) {
                        ((ColumnInfo2) this.items.get(i)).setDetailColumnCode(jo1.getString("columncode"));
                    }
                    if (jo1.has("columncode")) {
                        ((ColumnInfo2) this.items.get(i)).setDetailColumnCode(jo1.getString("columncode"));
                    }
                }
                // The adapter is built only once; later successful replies only update the list's
                // objects and neither rebind nor notify the adapter.
                if (this.owner.vodReminderAdapter == null) {
                    this.owner.vodReminderAdapter = new EpgVodAdapter(this.owner.context, this.items);
                    this.owner.vodReminderRecyclerView.setLayoutManager(new LinearLayoutManager(this.owner.context));
                    this.owner.vodReminderRecyclerView.setAdapter(this.owner.vodReminderAdapter);
                    // The listener gets this callback, through which it reaches the fragment and
                    // its vodReminderList.
                    this.owner.vodReminderRecyclerView.setSwipeListener(3, new VodReminderItemListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errormsg) {
        Logger.log("BookingFragmentHD", " sdkQueryVodReminderList onFailReturn , returncode : " + returnCode + " ,  errormsg : " + errormsg);
    }
}
