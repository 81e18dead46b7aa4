/*
 * Receives one page of the program schedule for TvLiveFragment and drives paging. Each parsed
 * program gets an HH:mm time range plus the current channel's name and logo. Programs already
 * ended by server time are dropped. A full page of 100 advances page and requests the next page
 * for selectedDate. A short page sets page to -1, and loading then ends by clearing isLoading and
 * re-enabling the list.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class ProgramListCallback implements ChannelQuery.QueryCallback {

    private final TvLiveFragment fragment;

    ProgramListCallback(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returncode, String errmsg, String msg) {
        Logger.info("BaseDAO", "returncode= " + returncode + "  errmsg " + errmsg + "  jsp " + msg);
        // Any code other than "0" returns without resetting isLoading or re-enabling the list.
        if (TextUtils.equals(returncode, "0")) {
            try {
                JSONObject object = new JSONObject(msg);
                JSONArray array = object.getJSONArray("data");
                // The raw count, taken before ended programs are filtered, decides paging, so a
                // page of only past programs still leads to another request.
                int currPageNumberMsgSize = array.length();
                Date now = ServerTime.now();
                for (int i = 0; i < array.length(); i++) {
                    ProgramItem programInfo = ProgramItem.fromJson(array.getJSONObject(i));
                    // Null items and items with no end time are added untouched, skipping the time
                    // range and the ended check.
                    if (programInfo == null || TextUtils.isEmpty(programInfo.getEndTime())) {
                        fragment.programs.add(programInfo);
                        continue;
                    }
                    Date startTime = DateUtils.parseDottedDateTime(programInfo.getStartTime());
                    Date endTime = DateUtils.parseDottedDateTime(programInfo.getEndTime());
                    programInfo.setTimeRange(DateFormatUtil.format(startTime, "HH:mm") + " - " + DateFormatUtil.format(endTime, "HH:mm"));
                    programInfo.setChannelName(fragment.channel.getName());
                    programInfo.setChannelLogo(fragment.channel.getImageUrl());

                    // 已结束的节目不显示
                    if (endTime.before(now)) continue;
                    fragment.programs.add(programInfo);
                }
                fragment.programAdapter.notifyDataSetChanged();
                if (currPageNumberMsgSize < 100) // 实际返回结果不足100条，则已经是本次查询最后一页，无需再重新查询
                    fragment.page = -1;
                else
                    fragment.page++;
                // For example, 100 items on page 2 move to page 3 and send another request, while
                // 40 items set page to -1 and stop loading.
                if (currPageNumberMsgSize > 0 && fragment.page > 0) {
                    fragment.loadPrograms(fragment.selectedDate, fragment.page, 100);
                } else {
                    fragment.isLoading = false;
                    fragment.setListEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                fragment.isLoading = false;
                fragment.setListEnabled(true);
            }
        }
    }
}
