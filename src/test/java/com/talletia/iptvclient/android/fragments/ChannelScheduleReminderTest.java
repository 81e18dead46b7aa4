package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.service.TvReminderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A channel's page from the TV tab shows tomorrow's schedule; a programme's reminder is set,
 * then removed, each after OK, kept on the device or on the server as the portal's
 * SupportOrderReminderType says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ChannelScheduleReminderTest {

    @Test
    public void tomorrowsProgrammeRemindedThenNot() throws Exception {
        TvLiveFragment live = tomorrow(PhoneScreen.mainAsAlice()); // alice's portal: reminders on the device first (SupportOrderReminderType 5)
        ProgramItem evening = live.programs.get(live.programs.size() - 1);
        tapAndConfirm(live, live.programs.size() - 1);
        PhoneScreen.waitFor(() -> TvReminderManager.hasReminder(evening.getProgramId()));
        tapAndConfirm(live, live.programs.size() - 1);
        PhoneScreen.waitFor(() -> !TvReminderManager.hasReminder(evening.getProgramId()));
        assertFalse(TvReminderManager.hasReminder(evening.getProgramId()));
    }

    @Test
    public void serverKeepsTheReminderWhereThePortalSaysSo() throws Exception {
        TvLiveFragment live = tomorrow(PhoneScreen.mainAs("bob", "bob123")); // bob's portal: reminders on the server (SupportOrderReminderType 4)
        ProgramItem evening = live.programs.get(live.programs.size() - 1);
        tapAndConfirm(live, live.programs.size() - 1);
        PhoneScreen.waitFor(() -> onServer(live, evening) && !live.programs.isEmpty()); // the page reads its lists again
        tapAndConfirm(live, live.programs.size() - 1); // the page knows the server has it: it asks to take it off
        PhoneScreen.waitFor(() -> !onServer(live, evening));
        assertFalse(onServer(live, evening));
    }

    /** The page's list of the server's reminders holds the programme's. */
    private static boolean onServer(TvLiveFragment live, ProgramItem program) {
        for (NameValuePair reminder : live.reminders) {
            if (reminder.getContentCode().equals(program.getContentCode()) && reminder.getChannelCode().equals(program.getChannelCode())) {
                return true;
            }
        }
        return false;
    }

    /** The TV tab's City News, its page from its row, and tomorrow picked in the page's days. */
    private static TvLiveFragment tomorrow(MainActivityNew main) throws Exception {
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        Finger.tap(PhoneScreen.channelRow(tv, "CH101").findViewById(R.id.img_channel_layout));
        DetilTvFragment detail = PhoneScreen.waitFor(() -> main.findFragment(DetilTvFragment.class));
        TvLiveFragment live = (TvLiveFragment) PhoneScreen.waitFor(() -> detail.pageFragments.isEmpty() ? null : detail.pageFragments.get(0));
        PhoneScreen.waitFor(() -> live.getView() != null && !live.programs.isEmpty());

        RecyclerView days = (RecyclerView) ((ViewGroup) live.getView().findViewById(R.id.hlv_days)).getChildAt(0);
        PhoneScreen.waitFor(() -> days.findViewHolderForAdapterPosition(1) != null);
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        PhoneScreen.waitFor(() -> !live.programs.isEmpty() && live.programs.get(0).getStartTime().startsWith(live.dates.get(1).replace("-", ".")));
        assertEquals(live.dates.get(1), live.selectedDate);
        return live;
    }

    /** Taps the programme's row, then OK in the dialog it asks. */
    private static void tapAndConfirm(TvLiveFragment live, int position) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ListView programs = (ListView) live.getView().findViewById(R.id.list);
        programs.performItemClick(live.programAdapter.getView(position, null, programs), position, position);
        Dialog dialog = PhoneScreen.waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        dialog.getWindow().findViewById(R.id.more_logout_dialog_ok).performClick();
    }
}
