/*
 * HTTP callback for the TV reminder query that rebuilds BookingFragment's programme list. On
 * return code "0" it replaces fragment.programs with a ProgramInfo for each entry of "item", asks
 * the fragment to reload, then swaps in a new TitleItemDecoration built from
 * fragment.programTitles. It reads and writes the fragment's fields and views directly, so those
 * views must exist when the reply arrives. A failure reply or any parsing exception is only
 * logged.
 */
package com.talletia.iptvclient.android.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.SideSlipRecyclerView.TitleItemDecoration;
import com.talletia.iptvclient.android.model.ProgramInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The programmes behind the reminders page's TV reminders: fills the page's list (a programme's
 * channel code travels as its end time, its start time as its series number, as on the tablet),
 * titles it by day and lets a row's delete remove the reminder.
 */
class ReminderOwner implements HttpRequest.DataCallback {

    final BookingFragment fragment;

    ReminderOwner(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BookingFragment", "sdkQueryTvReminderList onDataReturn : " + data);
        try {
            JSONObject json = new JSONObject(data);
            // Any other return code leaves the current list and its decoration untouched.
            if (!"0".equals(json.getString("returncode"))) {
                return;
            }
            JSONArray items = json.getJSONArray("item");
            // The old list is cleared only after the return code and the item array have been
            // read, so a reply without "item" keeps it.
            fragment.programs.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ProgramInfo program = new ProgramInfo();
                program.setProgramId(item.optString("prevuecode"));
                program.setProgramName(item.optString("prevuename"));
                // The fields are stored shifted: channelcode goes into end time, channelname into
                // column code, start_time into series number and end_time into price. Any reader
                // of these programmes must use the same mapping. Missing keys become "" through
                // optString.
                program.setEndTime(item.optString("channelcode"));
                program.setColumnCode(item.optString("channelname"));
                program.setSeriesNum(item.optString("start_time"));
                program.setPrice(item.optString("end_time"));
                fragment.programs.add(program);
            }
            // Runs before the decoration is rebuilt, which then reads programTitles.
            fragment.reloadPrograms();
            // A null decoration marks the first successful load; only then is the swipe listener
            // for deleting rows installed. Later loads instead remove the previous decoration, so
            // a single set of day titles is drawn.
            if (fragment.programTitleDecoration != null) {
                fragment.programRecyclerView.removeItemDecoration(fragment.programTitleDecoration);
            } else {
                fragment.programRecyclerView.setSwipeListener(0, new BookingReminderItemListener(this));
            }
            fragment.programTitleDecoration = new TitleItemDecoration(fragment.context, fragment.programTitles);
            fragment.programRecyclerView.addItemDecoration(fragment.programTitleDecoration);
        } catch (Exception e) {
            Logger.error("BookingFragment", "reminder programmes: " + e);
        }
    }

    @Override
    public void onFailReturn(int rc, String err) {
        Logger.debug("BookingFragment", "sdkQueryTvReminderList onFailReturn , returncode : " + rc + " ,  errormsg : " + err);
    }
}
