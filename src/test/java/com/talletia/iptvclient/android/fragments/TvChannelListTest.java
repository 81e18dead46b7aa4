package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's TV tab shows the server's columns and the fixed Favourites, My package
 * and Watch history tabs, each listing its channels (a channel played is in Watch history); a row
 * shows its programme on air from start to end.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChannelListTest {

    @Test
    public void eachTabListsItsChannels() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        TvChannelsFragment list = PhoneScreen.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        ViewGroup strip = (ViewGroup) list.tabScrollView.getChildAt(0);
        PhoneScreen.waitFor(() -> strip.getChildCount() == 7 && list.allChannels != null && !list.allChannels.isEmpty());
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(PhoneScreen.text(strip.getChildAt(i), R.id.column_name));
        }
        assertEquals("[All channels, Kids, Sports, News, Favourites, My package, Watch history]", tabs.toString());
        shows(list, 2, "[Sport Arena]");
        shows(list, 5, "[City News, Kids Fun]"); // the channels free to the user

        // News: its rows show the programme on air from its start to its end (the stand-in's schedule of City News)
        shows(list, 3, "[City News, Late Cinema]");
        PhoneScreen.waitFor(() -> !list.queryPending);
        View row = PhoneScreen.shownRow(list.channelList, 0);
        String onAir = ((TextView) row.findViewById(R.id.txt_channel_current_program_duration)).getText().toString();
        assertTrue(onAir, onAir.matches("00:00 - 06:00|06:00 - 09:00|09:00 - 12:00|12:00 - 18:00|18:00 - 00:00"));

        // a channel starred in its row is in Favourites
        Finger.tap(row.findViewById(R.id.rl_fav_layout));
        PhoneScreen.columnTab(list, 4);
        PhoneScreen.waitFor(() -> names(list).contains("City News"));
    }

    @Test
    public void playedChannelIsInWatchHistory() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        View row = PhoneScreen.channelRow(tv, "CH101");
        TvChannelsFragment list = tv.findFragment(TvChannelsFragment.class);
        Finger.tapRow(list.channelList, list.channelList.getPositionForView(row)); // the list's own tap plays it
        PhoneScreen.waitFor(() -> tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
        shows(list, 6, "[City News]");
    }

    @Test
    public void pageAskedForBeforeScrollingBackFillsItsOwnRows() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        TvChannelsFragment list = PhoneScreen.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        PhoneScreen.waitFor(() -> list.allChannels != null && !list.allChannels.isEmpty());
        PhoneScreen.columnTab(list, 0); // all 21 channels: two pages of 20
        PhoneScreen.waitFor(() -> list.queriedFlags.size() == 2 && list.queriedFlags.get(0));
        String onAir = PhoneScreen.text(PhoneScreen.shownRow(list.channelList, 0), R.id.txt_channel_current_program_name);

        drag(list.channelList, -3000); // down to the last channel: its page is asked for
        drag(list.channelList, 3000); // back up to the first before the answer comes
        PhoneScreen.waitFor(() -> !list.queryPending);
        assertTrue(list.queriedFlags.get(1)); // the last channel's page was asked for and answered
        assertEquals(onAir, PhoneScreen.text(PhoneScreen.shownRow(list.channelList, 0), R.id.txt_channel_current_program_name));

        drag(list.channelList, -3000); // down to the last channel again; a minute on, the list asks its first page anew
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        PhoneScreen.waitFor(() -> !list.queryPending);
        assertEquals("Music Hour", PhoneScreen.text(PhoneScreen.shownRow(list.channelList, 20), R.id.txt_channel_current_program_name));
    }

    /** A finger drawn over the list by dy from its middle, held still before it lifts. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 30f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Taps the tab; it lists the channels named. */
    private static void shows(TvChannelsFragment list, int tab, String names) throws InterruptedException {
        PhoneScreen.columnTab(list, tab);
        PhoneScreen.waitFor(() -> names.equals(names(list)));
    }

    private static String names(TvChannelsFragment list) {
        List<String> names = new ArrayList<String>();
        for (ChannelItem channel : list.visibleChannels) {
            names.add(channel.getChannelName());
        }
        return names.toString();
    }
}
