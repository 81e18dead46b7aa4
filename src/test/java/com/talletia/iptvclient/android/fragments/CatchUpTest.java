/*
 * Opens the CH101 channel page from its TV-tab row and switches to its catch-up tab, which is the
 * second of the page's two fragments. The test plays today's programme that is on now and checks
 * for a live channel URL with the timeshift extra. It then picks yesterday in the days strip and
 * waits for that day's five EPG programmes. Finally it plays one of them, whose URL must carry its
 * channel code and 0600 start.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel's catch-up page, from its row in the TV tab: today's programme on now plays its channel; yesterday's programmes from the EPG, one of them played from its recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class CatchUpTest {

    @Test
    public void yesterdaysProgrammePlays() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        Finger.tap(PhoneScreen.channelRow(tv, "CH101").findViewById(R.id.img_channel_layout)); // the channel's page
        DetilTvFragment page = PhoneScreen.waitFor(() -> main.findFragment(DetilTvFragment.class));
        // Both page fragments must exist before index 1, the catch-up fragment, is read.
        PhoneScreen.waitFor(() -> page.getView() != null && page.pageFragments.size() == 2);
        page.getView().findViewById(R.id.rl_tvondemand).performClick(); // its catch-up tab
        TvonDemandFragment tvod = (TvonDemandFragment) page.pageFragments.get(1);
        PhoneScreen.waitFor(() -> tvod.getView() != null && !tvod.dataLoaded); // today's programmes are in
        PhoneScreen.frames(main.getWindow().getDecorView(), 1000); // the catch-up page slides in
        // Scans from index 0 to the first programme whose state is "now"; that index is the row to
        // tap.
        int onNow = 0;
        while (!"now".equals(tvod.programs.get(onNow).getState())) {
            onNow++;
        }
        Finger.tapRow((ListView) tvod.getView().findViewById(R.id.list), onNow); // today's programme on now
        Intent live = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(live.getStringExtra("URL"), live.getStringExtra("URL").endsWith("/live/CH101_1.m3u8")); // its channel
        assertTrue(live.getExtras().containsKey("supportTimeShift")); // live, as from its row

        HListView days = (HListView) tvod.getView().findViewById(R.id.hlv_days);
        // The HListView's first child is a RecyclerView. Each visible cell is mapped to its
        // adapter position and then to an item id, and the cell with id 1 is clicked.
        RecyclerView cells = (RecyclerView) days.getChildAt(0);
        PhoneScreen.waitFor(() -> {
            for (int i = 0; i < cells.getChildCount(); i++) {
                if (days.getAdapter().getItemId(cells.getChildAdapterPosition(cells.getChildAt(i))) == 1) {
                    return cells.getChildAt(i);
                }
            }
            // null keeps waitFor polling until that cell has been laid out.
            return null;
        }).performClick(); // yesterday
        PhoneScreen.waitFor(() -> tvod.programs.size() == 5);
        assertEquals("Night Desk", tvod.programs.get(0).getName());
        assertEquals("00:00 - 06:00", tvod.programs.get(0).getDuration());

        ((ListView) tvod.getView().findViewById(R.id.list)).performItemClick(null, 1, 1); // Morning News
        Intent player = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        // The eight digits are yesterday's date, which changes from run to run; 0600 matches the
        // end of Night Desk's 00:00 - 06:00 slot.
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").matches(".*/tvod/CH101\\d{8}0600_1\\.m3u8"));
        assertEquals("Morning News", player.getStringExtra("programname"));
    }
}
