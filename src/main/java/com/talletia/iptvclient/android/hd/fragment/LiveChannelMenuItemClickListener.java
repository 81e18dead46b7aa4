/*
 * Dispatches a tap on a program row of the live channel menu according to the program's state. An
 * "exist" program is queried as TVOD by its id and product code. A "now" program queries channel
 * detail by the program id. Any other program toggles a reminder or a recording according to the
 * bits of mReminderType, or else shows a status toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

/**
 * Program item click listener of the live channel menu.
 * Plays existing and current programs, otherwise acts by the reminder type or shows a message.
 */
class LiveChannelMenuItemClickListener implements AdapterView.OnItemClickListener {
    final LiveChannelMenuFragmentHD fragment;

    LiveChannelMenuItemClickListener(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long position) {
        // pos indexes mPrograms directly, so the list adapter must present mPrograms in the same
        // order.
        if (fragment.mPrograms.get(pos).getState().equals("exist")) {
            String strBegintime = fragment.mPrograms.get(pos).getBeginTime();
            Logger.debug("Detail", "strBegintime = " + strBegintime);

            String strEndTime = fragment.mPrograms.get(pos).getEndTime();
            Logger.debug("Detail", "strEndTime = " + strEndTime);

            // The duration in seconds comes from begin and end times in dash-separated "yyyy-MM-dd
            // HH:mm:ss" form and is only logged here.
            int iDuration = DateUtils.getDurationSeconds(strBegintime, strEndTime, "yyyy-MM-dd HH:mm:ss", 0);
            Logger.debug("Detail", "iDuration = " + iDuration);

            int iTimeShiftDuration;
            if (iDuration > 0) {
                iTimeShiftDuration = iDuration * 1000;
            }

            String strProductCode = fragment.mPrograms.get(pos).getProductCode();

            fragment.queryTvodById(fragment.mPrograms.get(pos).getProgramId(), strProductCode);
        } else if (fragment.mPrograms.get(pos).getState().equals("now")) {
            fragment.queryChannelDetailById(fragment.mPrograms.get(pos).getProgramId());
        } else if ((fragment.mReminderType & 1) > 0) {
            fragment.toggleTvReminder(view, pos);
        } else if ((fragment.mReminderType & 4) > 0) {
            fragment.toggleReminderRecord(view, pos);
        } else {
            // With neither bit set, any date tab other than position 0 shows the "file does not
            // exist" message, and position 0 shows "not available".
            if (fragment.mDateAdapter.getSelectedPosition() != 0)
                ToastMessenger.getInstance().showStatus(R.string.menu_file_no_exists);
            else
                ToastMessenger.getInstance().showStatus(R.string.item_not_available);
        }
    }
}
