/*
 * Receives one page of programs for the selected day and appends it to the fragment's list,
 * requesting the next page until a page comes back short. Each parsed item with an end time gets
 * an "HH:mm - HH:mm" range plus the current channel's name and number. When paging stops, or
 * parsing throws, it clears dataLoaded and calls setLoadingState(true).
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class TvonDemandQueryCallback implements ChannelQuery.ProgramListCallback {
  final TvonDemandFragment fragment;

  TvonDemandQueryCallback(TvonDemandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgramListReturn(String returncode, String errmsg, String jsp) {
    Logger.debug(fragment.TAG, "returncode= " + returncode + "  errmsg " + errmsg + "  jsp " + jsp);
    // A return code other than "0" falls through without touching the list, the paging or the
    // loading state.
    boolean success = TextUtils.equals(returncode, "0");
    try {
      if (success) {
        JSONArray dataArray = new JSONObject(jsp).getJSONArray("data");
        int counts = dataArray.length();
        for (int i = 0; i < dataArray.length(); i++) {
          JSONObject jData = dataArray.getJSONObject(i);
          ProgramItem item = ProgramItem.fromJson(jData);
          // Items without an end time, and a null from fromJson, are still added below, only
          // without the time range or channel fields.
          if (item != null && !TextUtils.isEmpty(item.getEndTime())) {
            Date startDate = DateUtils.parseDottedDateTime(item.getStartTime());
            Date endDate = DateUtils.parseDottedDateTime(item.getEndTime());
            String time = DateFormatUtil.format(startDate, "HH:mm") + " - " + DateFormatUtil.format(endDate, "HH:mm");
            item.setTimeRange(time);
            item.setChannelName(fragment.channel.getChannelName());
            item.setChannelNumber(fragment.channel.getChannelNumber());
          }
          fragment.programs.add(item);
        }
        fragment.programAdapter.notifyDataSetChanged();
        // a page shorter than the page size is the last one
        if (counts < 100) {
          // pageNo -1 marks the day as fully loaded. For example, 100 items move page 1 to 2 and
          // request again, while 37 items stop here.
          fragment.pageNo = -1;
        } else {
          fragment.pageNo += 1;
        }
        if (counts > 0 && fragment.pageNo > 0) {
          fragment.requestPrograms(fragment.selectedDay, fragment.pageNo, 100);
        } else {
          fragment.dataLoaded = false;
          fragment.setLoadingState(true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      fragment.dataLoaded = false;
      fragment.setLoadingState(true);
    }
  }
}
