/*
 * Seeds the EPG server with one TV reminder and one followed series through its service API. It
 * then opens the reminders page and checks that each tab lists its entry and that deleting the row
 * empties that tab. Seeding happens before showBooking, so the page's first load already sees both
 * entries. deleteFirstRow selects a row with a touch and clicks that row's delete button.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.SideSlipRecyclerView.ItemRemoveRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;

/** The reminders page lists alice's TV reminder and followed series from the EPG server, and a row's delete removes each there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BookingTest {

    @Test
    public void remindersListedAndDeleted() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // Tomorrow's local date as eight digits, from now plus 86,400,000 ms (24 h). The content
        // code is "CH101" + those digits + "1800".
        String tomorrow = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L));
        serviceApi("reminderset", "\"action\":1,\"contentcode\":\"CH101" + tomorrow + "1800\",\"channelcode\":\"CH101\"");
        serviceApi("bingewatchingset", "\"action\":1,\"contentcode\":\"S001\"");

        main.showBooking();
        final BookingFragment page = PhoneScreen.waitFor(() -> find(main));
        // The programme list is checked only once its row has been laid out.
        PhoneScreen.waitFor(() -> page.programRecyclerView.getChildCount() == 1);
        assertEquals("Evening News", PhoneScreen.text(page.programRecyclerView.getChildAt(0), R.id.list_item_tv_programname));
        deleteFirstRow(page.programRecyclerView);
        // Both the backing list and the laid-out rows must be empty, so the delete has reached the
        // model as well as the view.
        PhoneScreen.waitFor(() -> page.programs.isEmpty() && page.programRecyclerView.getChildCount() == 0);

        page.getView().findViewById(R.id.booking_tab_vod).performClick();
        PhoneScreen.waitFor(() -> page.vodRecyclerView.getChildCount() == 1);
        assertEquals("S001", page.vodReminders.get(0).getContentCode());
        assertEquals("The Lighthouse", PhoneScreen.text(page.vodRecyclerView.getChildAt(0), R.id.txt_description));
        deleteFirstRow(page.vodRecyclerView);
        PhoneScreen.waitFor(() -> page.vodReminders.isEmpty());
    }

    /** A finger down on the row picks it; its delete button is then tapped. */
    private static void deleteFirstRow(ItemRemoveRecyclerView list) {
        View row = list.getChildAt(0);
        // DOWN and CANCEL share one downTime and a point 5 px inside the row's top-left corner.
        // CANCEL ends the gesture with no move or up, so no swipe or item click fires; the delete
        // button is then clicked directly.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0);
        list.onTouchEvent(down);
        list.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, row.getLeft() + 5, row.getTop() + 5, 0));
        row.findViewById(R.id.item_delete).performClick();
    }

    private static BookingFragment find(MainActivityNew main) {
        // Only a BookingFragment whose view exists is returned; null makes waitFor keep polling.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookingFragment && f.getView() != null) {
                return (BookingFragment) f;
            }
        }
        return null;
    }

    private static void serviceApi(String type, String fields) throws Exception {
        // setDoOutput makes this a POST. fields must be JSON members without braces:
        // "\"action\":1" gives the body {"usercode":"alice","action":1}.
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/iptvepg/serviceapi?servicetype=" + type).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"usercode\":\"alice\"," + fields + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request, and any status other than 200 fails the
        // test.
        assertEquals(200, c.getResponseCode());
        // Closing the input stream releases the connection.
        c.getInputStream().close();
    }
}
