/*
 * Opens the reminders page on a logged-in tablet screen and sets a reminder for one series object
 * built in the test. It then waits until the page's VOD reminder adapter has rows, and checks that
 * the list holds exactly that series.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.talletia.iptvclient.android.model.ColumnInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A followed series is listed on the reminders page's VOD tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class BookingFragmentHDTest {

    @Test
    public void followedSeriesIsListed() throws Exception {
        TabletScreen screen = new TabletScreen("bob", "bob123");
        final BookingFragmentHD page = screen.open(new BookingFragmentHD(), new Bundle());
        ColumnInfo2 series = new ColumnInfo2();
        series.setContentCode("S001");
        series.setColumnCode("0202");
        // The test waits below rather than asserting at once, because just after this call the
        // adapter may still be null or empty.
        page.setSeriesReminder(series, true);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return page.vodReminderAdapter != null && page.vodReminderAdapter.getItemCount() > 0;
            }
        });
        // Exactly one row means the single reminder set was listed once.
        assertEquals(1, page.vodReminderAdapter.getItemCount());
        assertEquals("S001", page.vodReminderList.get(0).getContentCode());
        screen.close();
    }
}
