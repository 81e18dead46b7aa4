package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.service.TvReminderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: a channel's page from the TV tab shows tomorrow's schedule; a programme's reminder is set, then removed, each after OK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ChannelScheduleReminderTest {

    @Test
    public void tomorrowsProgrammeRemindedThenNot() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        TvFragmentNew tv = Phone2.tvTab(main);
        TvChannelsFragment list = Phone2.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        Phone2.waitFor(() -> list.visibleChannels != null && !list.visibleChannels.isEmpty());
        list.channelAdapter.getView(0, null, list.channelList).findViewById(R.id.img_channel_layout).performClick();
        DetilTvFragment detail = Phone2.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DetilTvFragment) {
                    return (DetilTvFragment) f;
                }
            }
            return null;
        });
        TvLiveFragment live = (TvLiveFragment) Phone2.waitFor(() -> detail.pageFragments.isEmpty() ? null : detail.pageFragments.get(0));
        Phone2.waitFor(() -> !live.programs.isEmpty());

        RecyclerView days = (RecyclerView) ((ViewGroup) live.getView().findViewById(R.id.hlv_days)).getChildAt(0);
        Phone2.waitFor(() -> days.findViewHolderForAdapterPosition(1) != null);
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        Phone2.waitFor(() -> !live.programs.isEmpty() && live.programs.get(0).getStartTime().startsWith(live.dates.get(1).replace("-", ".")));
        assertEquals(live.dates.get(1), live.selectedDate);

        ProgramItem evening = live.programs.get(live.programs.size() - 1);
        tapAndConfirm(live, live.programs.size() - 1);
        Phone2.waitFor(() -> TvReminderManager.hasReminder(evening.getProgramId()));
        tapAndConfirm(live, live.programs.size() - 1);
        Phone2.waitFor(() -> !TvReminderManager.hasReminder(evening.getProgramId()));
        assertFalse(TvReminderManager.hasReminder(evening.getProgramId()));
    }

    /** Taps the programme's row, then OK in the dialog it asks. */
    private static void tapAndConfirm(TvLiveFragment live, int position) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ListView programs = (ListView) live.getView().findViewById(R.id.list);
        programs.performItemClick(live.programAdapter.getView(position, null, programs), position, position);
        Dialog dialog = Phone2.waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        dialog.getWindow().findViewById(R.id.more_logout_dialog_ok).performClick();
    }
}
