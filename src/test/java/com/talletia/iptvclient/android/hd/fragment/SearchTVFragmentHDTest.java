package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.server.StandInServer;

/**
 * The live tab's search finds a channel on the search server; the
 * result tapped opens the channel's page with the day's programmes still to come, whose row on now
 * hands the player the channel's first address, or, for a channel not subscribed, opens the order
 * alone, and whose Watch live button plays the channel; a word that matches no channel is answered "Nothing found".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SearchTVFragmentHDTest {

    @Test
    public void foundChannelOpensItsPage() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Date asked = new Date();
        final DetilTVNewFragmentHD detail = openChannel(screen, "city", "City News");
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return detail.programs != null && !detail.programs.isEmpty();
            }
        });
        for (ProgramItem program : detail.programs) {
            assertTrue(DateUtils.parseDottedDateTime(program.getEndTime()).after(asked));
        }
        assertEquals("Evening News", detail.programs.get(detail.programs.size() - 1).getProgramName());
        screen.close();
    }

    @Test
    public void channelPageListsTodaysProgrammes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        ListView list = programmes(screen, "sport", "Sport Arena");
        assertTrue("the list is " + list.getHeight() + " px high", list.isShown() && list.getHeight() > 0);
        View now = Finger.row(list, 0);
        assertTrue(text(now, R.id.txt_program_title).length() > 0);
        assertTrue(text(now, R.id.txt_program_duration).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        assertEquals("Now playing", text(now, R.id.txt_program_nowplaying));
        screen.close();
    }

    @Test
    public void rowOnNowHandsThePlayerOneAddress() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        ListView list = programmes(screen, "kids", "Kids Fun");
        assertEquals("Now playing", text(Finger.row(list, 0), R.id.txt_program_nowplaying));
        Finger.tapRow(list, 0);
        screen.await(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(StandInServer.baseUrl() + "/live/CH103_1.m3u8", player.getStringExtra("URL"));
        screen.close();
    }

    @Test
    public void rowOnNowOrdersWithNoLoginPopupForALoggedInUser() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tapRow(programmes(screen, "cinema", "Late Cinema"), 0);
        OrderPopupWindow order = TabletScreen.order();
        assertEquals("Choose a product", text(order.getContentView(), R.id.step_one_title));
        screen.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame("a Log in pop-up shows over the order", order, popup);
        screen.close();
    }

    @Test
    public void rowOnNowOffersItsProductAndPaysUnpaid() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        final ListView list = programmes(screen, "sport", "Sport Arena");
        Finger.tapRow(list, 0);
        OrderPopupWindow order = TabletScreen.order();
        View product = TabletScreen.product(order);
        assertEquals("Premium Channels", text(product, R.id.product_describe));
        assertEquals("10", text(product, R.id.product_free)); // a fee of 1000 at the portal's feeRate of 100
        Finger.tap(product.findViewById(R.id.order_btn));
        Finger.tap(order.getContentView().findViewById(R.id.step_two_btn_confirm));
        screen.await(() -> list.isEnabled()); // the programme list is back once the payment is answered
        String answers = ShadowLog.getLogsForTag("DetilTVNewFragmentHD").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(answers, answers.contains("payCallback returnCode=9304  returnMsg=unpaid"));
        assertFalse(order.isShowing());
        assertNull(shadowOf(screen.activity).getNextStartedActivity()); // nothing plays
        screen.close();
    }

    @Test
    public void backClosesTheOrderAndTheRowTakesATapAgain() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        ListView list = programmes(screen, "sport", "Sport Arena");
        Finger.tapRow(list, 0);
        OrderPopupWindow order = TabletScreen.order();
        View root = order.getContentView().getRootView(); // the Back key, pressed while the popup is open
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(order.isShowing());
        assertEquals("cancels (8) reported", 1, ShadowLog.getLogsForTag("DetilTVNewFragmentHD").stream().filter(l -> l.msg.contains("returnCode=8 ")).count());
        assertTrue("the programme list takes no tap after Back", list.isEnabled());
        Finger.tapRow(list, 0);
        assertTrue("the order opens again", TabletScreen.order() != order);
        screen.close();
    }

    @Test
    public void watchLivePlaysTheChannel() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        programmes(screen, "kids", "Kids Fun");
        final DetilTVNewFragmentHD detail = (DetilTVNewFragmentHD) screen.topPage();
        screen.await(() -> detail.currentChannel != null);
        View watch = detail.getView().findViewById(R.id.tv_channels_menu);
        assertTrue("the button shows no word", watch instanceof TextView && "Watch live".equals(((TextView) watch).getText().toString()));
        Finger.tap(watch);
        screen.await(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(screen.activity).getNextStartedActivity();
        assertTrue("nothing plays", player != null);
        assertEquals(StandInServer.baseUrl() + "/live/CH103_1.m3u8", player.getStringExtra("URL"));
        assertEquals("the file server the channel offers", "1", detail.currentChannel.getFileServerFlag());
        screen.close();
    }

    @Test
    public void searchThatFindsNothingSaysSo() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        View search = searchLive(screen, "zebra");
        final View live = (View) search.findViewById(R.id.search_tv_page).getParent();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return shows(live, "Nothing found");
            }
        });
        assertTrue("the live page shows no \"Nothing found\"", shows(live, "Nothing found"));
        assertEquals(0, ((GridView) search.findViewById(R.id.search_live_gv)).getCount());
        screen.close();
    }

    /** The programme list of the channel's page (openChannel), once it lists rows and the page has read its channel (a row on now plays it). */
    private static ListView programmes(TabletScreen screen, String word, String name) throws Exception {
        final DetilTVNewFragmentHD detail = openChannel(screen, word, name);
        final ListView list = detail.getView().findViewById(R.id.list);
        screen.await(() -> list.getChildCount() > 0 && detail.currentChannel != null);
        return list;
    }

    /** The TV tab's search for word, LIVE, and a tap on the channel found (name): its page. */
    private static DetilTVNewFragmentHD openChannel(final TabletScreen screen, String word, String name) throws Exception {
        View search = searchLive(screen, word);
        final GridView results = search.findViewById(R.id.search_live_gv);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return results.getAdapter() != null && results.getAdapter().getCount() > 0;
            }
        });
        // The searches asked as the page opened, on Search and on the tab come back one by one, each
        // drawing the grid anew: the user taps the row shown once it shows the channel's programme
        // on air and the grid has held still for a second.
        TabletScreen.still(results.getAdapter(), () -> results.getChildAt(0) != null
                && text(results.getChildAt(0), R.id.txt_channel_current_program_name_01).length() > 0);
        View cell = results.getChildAt(0);
        assertEquals(name, text(cell, R.id.txt_channel_name_01));

        // a tap on the channel's name goes to the nearest view around it that takes clicks, else to the grid
        View tapped = cell.findViewById(R.id.txt_channel_name_01);
        while (tapped != cell && !tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        if (tapped == cell) {
            Finger.tapRow(results, 0);
        } else {
            Finger.tap(tapped);
        }
        assertTrue(screen.topPage() instanceof DetilTVNewFragmentHD);
        return (DetilTVNewFragmentHD) screen.topPage();
    }

    /** The TV tab's search, tapped: the word typed, Search and the LIVE tab tapped; the search page. */
    private static View searchLive(TabletScreen screen, String word) throws Exception {
        Finger.tap(screen.tab(0).fragments.get(0).getView().findViewById(R.id.rl_search));
        View search = screen.top();
        ((EditText) search.findViewById(R.id.edtSearch)).setText(word);
        Finger.tap(search.findViewById(R.id.ll_search_image));
        Finger.tap(((ViewGroup) search.findViewById(R.id.search_type_nav)).getChildAt(1));
        return search;
    }

    /** Whether a view in the page shows the word on the screen. */
    private static boolean shows(View view, String word) {
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
