/*
 * Rebuilds the booking fragment's reminder list from a query reply. Items are parsed into a local
 * list first and copied into fragment.reminderItems only after every item has parsed, so a bad
 * item leaves the shown list intact. The fragment's views are then reset and the title decoration
 * replaced. Only on the first successful reply are the adapter, layout manager and swipe listener
 * attached. Later replies reuse that adapter, which holds the same reminderItems list, refilled in
 * place.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.SideSlipRecyclerView.ReminderAdapter;
import com.talletia.iptvclient.android.SideSlipRecyclerView.TitleItemDecoration;
import com.talletia.iptvclient.android.model.ProgramInfo;

class TvReminderListCallback implements HttpRequest.DataCallback {
    /**
     * Fragment whose reminderItems, titleDecoration, reminderAdapter and recyclerView this
     * callback reads and replaces.
     */
    final BookingFragmentHD fragment;

    TvReminderListCallback(BookingFragmentHD bookingFragmentHD) {
        this.fragment = bookingFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BookingFragmentHD", " sdkQueryTvReminderList onDataReturn : " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("returncode").equals("0")) {
                ArrayList<ProgramInfo> parsedItems = new ArrayList<>();
                // If "item" is absent this throws before the shared list is touched, so the current
                // list and views are kept.
                JSONArray jsonArray = jsonObject.getJSONArray("item");
                int i = 0;
                while (i < jsonArray.length()) {
                    // Each key is copied only when present, so an item with none of these keys
                    // still adds a ProgramInfo with every field at its default.
                    ProgramInfo programInfo = new ProgramInfo();
                    JSONObject json = jsonArray.getJSONObject(i);
                    if (json.has("prevuecode")) {
                        programInfo.setProgramId(json.getString("prevuecode"));
                    }
                    if (json.has("prevuename")) {
                        programInfo.setProgramName(json.getString("prevuename"));
                    }
                    if (json.has("telecomcode")) {
                        programInfo.setProgramType(json.getString("telecomcode"));
                    }
                    if (json.has("isprotection")) {
                        programInfo.setBeginTime(json.getString("isprotection"));
                    }
                    if (json.has("channelcode")) {
                        programInfo.setEndTime(json.getString("channelcode"));
                    }
                    if (json.has("channelname")) {
                        programInfo.setColumnCode(json.getString("channelname"));
                    }
                    if (json.has("columncode")) {
                        programInfo.setContentCode(json.getString("columncode"));
                    }
                    if (json.has("mixno")) {
                        programInfo.setStatus(json.getString("mixno"));
                    }
                    if (json.has("definition")) {
                        programInfo.setSeriesCode(json.getString("definition"));
                    }
                    if (json.has("start_time")) {
                        programInfo.setSeriesNum(json.getString("start_time"));
                    }
                    if (json.has("end_time")) {
                        programInfo.setPrice(json.getString("end_time"));
                    }
                    if (json.has("file_status")) {
                        programInfo.setProductCode(json.getString("file_status"));
                    }
                    if (json.has("posterimage")) {
                        programInfo.setRemark(json.getString("posterimage"));
                    }
                    // Every array element yields one entry, so three items give three ProgramInfo
                    // objects even if some lack keys. A non-object element throws in
                    // getJSONObject.
                    parsedItems.add(programInfo);
                    i++;
                }
                // An existing list is cleared rather than replaced, so the adapter created with
                // this same instance sees the new contents.
                if (this.fragment.reminderItems == null) {
                    this.fragment.reminderItems = new ArrayList<>();
                } else {
                    this.fragment.reminderItems.clear();
                }
                this.fragment.reminderItems.addAll(parsedItems);
                this.fragment.resetReminderViews();
                // Removing the old decoration first keeps only one title decoration attached;
                // without it, each reply would add another.
                if (this.fragment.titleDecoration != null) {
                    this.fragment.recyclerView.removeItemDecoration(this.fragment.titleDecoration);
                }
                // A new decoration is built on each reply, reading fragment.titles as they stand
                // after resetReminderViews has run.
                this.fragment.titleDecoration = new TitleItemDecoration(this.fragment.context, this.fragment.titles);
                this.fragment.recyclerView.addItemDecoration(this.fragment.titleDecoration);
                // Set up once; later replies skip this block and rely on the refilled list.
                if (this.fragment.reminderAdapter == null) {
                    this.fragment.reminderAdapter = new ReminderAdapter(this.fragment.context, this.fragment.reminderItems);
                    this.fragment.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.context));
                    this.fragment.recyclerView.setAdapter(this.fragment.reminderAdapter);
                    // BookingRemoveListener is given this callback, not the fragment.
                    this.fragment.recyclerView.setSwipeListener(2, new BookingRemoveListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A transport failure is only logged, leaving the current list and views as they were.
        Logger.debug("BookingFragmentHD", " sdkQueryTvReminderList onFailReturn , returncode : " + errorCode + " ,  errormsg : " + errorMsg);
    }
}
