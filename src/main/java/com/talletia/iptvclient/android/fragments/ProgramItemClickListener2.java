/*
 * Click handler for a program row in the live fragment. A program airing now by server time starts
 * live playback. Any other program goes to reminder handling chosen by the reminderType bit flags.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.iptvclient.android.fastway.R;

import java.util.Date;

class ProgramItemClickListener2 implements AdapterView.OnItemClickListener {

    private final TvLiveFragment fragment;

    ProgramItemClickListener2(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, indexes programs, so the adapter's ids must be indices
        // into that list.
        final ProgramItem program = fragment.programs.get((int) id);
        Date startDate = DateUtils.parseDottedDateTime(program.getStartTime());
        Date endDate = DateUtils.parseDottedDateTime(program.getEndTime());
        Date currentDate = ServerTime.now();
        // The comparisons are strict, so a click exactly at the start or end instant counts as not
        // airing.
        if (currentDate.after(startDate) && currentDate.before(endDate)) {
            Logger.info("jdoe","开始播放");
            // 立即点播直播
            fragment.playChannel();
        } else {
            Logger.info("jdoe","本地直播提醒");
            // Bit 1 takes precedence over bit 4. reminderType 5 toggles the reminder directly, 4
            // shows the dialog, and with neither bit set a toast is shown.
            if ((fragment.reminderType & 1) > 0) {
                fragment.toggleReminder(view, position);
            } else if ((fragment.reminderType & 4) > 0) {
                fragment.showReminderDialog(view, position);
            } else {
                ToastMessenger.getInstance().showStatus(R.string.the_program_is_about_to_play);
            }
        }
    }
}
