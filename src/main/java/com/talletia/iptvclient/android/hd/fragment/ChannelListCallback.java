package com.talletia.iptvclient.android.hd.fragment;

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

/**
 * Puts the program query results in mPrograms in place of what an earlier answer put there, so
 * two answers for the same channel and day list each programme once. A returncode other than "0"
 * is ignored, leaving the list and the views unchanged.
 */
class ChannelListCallback implements ChannelQuery.QueryCallback {
    final LiveChannelMenuFragmentHD fragment;

    ChannelListCallback(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returnCode, String errorMessage, String response) {
        Logger.debug("BaseDAO", "returncode= " + returnCode + "  errmsg " + errorMessage + "  jsp " + response);
        if(TextUtils.equals(returnCode, "0")) {
            try {
                JSONArray programs = new JSONObject(response).getJSONArray("data");
                programs.length();
                // Ended programs are judged against server time, not the device clock.
                Date now = ServerTime.getDate();
                this.fragment.mPrograms.clear();
                int index;
                for(index = 0; index < programs.length(); ++index) {
                    ProgramItem program = ProgramItem.fromJson(programs.getJSONObject(index));
                    // A program without an end time is kept and gets no time range.
                    if(program != null && !TextUtils.isEmpty(program.getEndTime())) {
                        Date startTime = DateUtils.parseDottedDateTime(program.getStartTime());
                        Date endTime = DateUtils.parseDottedDateTime(program.getEndTime());
                        // For example, "20:00 - 21:30".
                        String timeRange = DateFormatUtil.format(startTime, "HH:mm") + " - " + DateFormatUtil.format(endTime, "HH:mm");
                        program.setTimeRange(timeRange);
                        // Today (the first day) skips programs that have already ended; a past
                        // day keeps them for catch-up.
                        if(endTime.before(now) && this.fragment.mDateAdapter.getSelectedPosition() == 0) {
                            continue;
                        }
                    }

                    this.fragment.mPrograms.add(program);
                }

                this.fragment.mChannelAdapter.notifyDataSetChanged();
                this.fragment.updateEmptyView(!this.fragment.mPrograms.isEmpty());
                this.fragment.setDetailVisible(true);
            }
            catch(Exception e) {
                e.printStackTrace();
                // After a parse error, the programs added before the failure stay in the list, and
                // the adapter is notified of them.
                this.fragment.mChannelAdapter.notifyDataSetChanged();
                this.fragment.updateEmptyView(false);
                this.fragment.setDetailVisible(true);
            }
        }
    }
}
