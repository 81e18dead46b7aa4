/*
 * Receives the program-list query result for DetilTVNewFragmentHD, closes the progress dialog and
 * appends the returned programs to the fragment's programs list. On return code "0", each JSON
 * entry becomes a ProgramItem. Entries with an end time get an "HH:mm - HH:mm" range and are kept
 * only if they have not ended by server time. After a successful parse the adapter is notified and
 * updateListVisibility(true) is called. A parse error or any other return code calls
 * updateListVisibility(false).
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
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
    final DetilTVNewFragmentHD fragment;
    final ProgressDialog dialog;

    ProgramListCallback(DetilTVNewFragmentHD fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String returncode, String errmsg, String jsp) {
        // The selected and ready flags and the detail page are updated before the return code is
        // checked, so they change on failures as well.
        fragment.updateListVisibility(false);
        fragment.isSelected = true;
        fragment.isReady = true;
        fragment.refreshDetailPage(fragment.isReady);
        dialog.dismiss();
        Logger.debug("DetilTVNewFragmentHD", "returncode= " + returncode + "  errmsg " + errmsg + "  jsp " + jsp);

        if (TextUtils.equals(returncode, "0")) {
            try {
                JSONObject json = new JSONObject(jsp);
                JSONArray jsonArray = json.getJSONArray("data");
                int totalNum = jsonArray.length();
                Date now = ServerTime.now();
                // Programs are appended without clearing the list first, so each result adds to
                // whatever the list already holds.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ProgramItem program = ProgramItem.fromJson(jsonArray.getJSONObject(i));
                    // An entry with an empty end time is added without a time range and skips the
                    // ended-program filter.
                    if (program == null || TextUtils.isEmpty(program.getEndTime())) {
                        fragment.programs.add(program);
                        continue;
                    }
                    Date startTime = DateUtils.parseDottedDateTime(program.getStartTime());
                    Date endTime = DateUtils.parseDottedDateTime(program.getEndTime());
                    // For example, a start of 18:30 and an end of 19:15 give the range "18:30 -
                    // 19:15".
                    program.setTimeRange(DateFormatUtil.format(startTime, "HH:mm") + " - "
                            + DateFormatUtil.format(endTime, "HH:mm"));
                    // programs that have already ended are skipped
                    if (!endTime.before(now)) {
                        // An end time equal to now still counts as not ended, because before() is
                        // false for equal dates.
                        fragment.programs.add(program);
                    }
                }
                fragment.programAdapter.notifyDataSetChanged();
                fragment.updateListVisibility(true);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.updateListVisibility(false);
            }
            fragment.isSelected = true;
            fragment.isReady = true;
            fragment.refreshDetailPage(fragment.isReady);
        } else {
            fragment.updateListVisibility(false);
        }

    }
}
