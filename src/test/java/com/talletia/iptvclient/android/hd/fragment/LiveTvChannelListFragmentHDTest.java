package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live tab's channel list, a channel's favourite flag toggled, and
 * a starred channel listed in the favourites tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LiveTvChannelListFragmentHDTest {

    private TabletScreen screen;
    private LiveTvChannelListFragmentHD list;

    @Before
    public void openLiveTab() throws Exception {
        screen = new TabletScreen("bob", "bob123");
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        list = ((LiveTvFragmentHD) main.fragments.get(0)).channelListFragment;
        // the list asks its columns again after the login: their tabs are drawn anew
        settle();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return list.columnList != null && list.columnList.size() > 1 && list.channelList != null
                        && tab(1) != null && tab(1).isShown();
            }
        });
        // the first column after the favourites (News): its tab
        Finger.tap(tab(1));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return list.displayedChannels != null && !list.displayedChannels.isEmpty();
            }
        });
        // the list's own reloads after the login settle (they draw its rows anew): its adapter
        // stays the same for a while
        Object shown;
        do {
            shown = list.channelAdapter;
            settle();
        } while (shown != list.channelAdapter);
    }

    /** A second and a half of the app's time passes. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(25);
            screen.idle();
        }
    }

    @After
    public void close() {
        screen.close();
    }

    @Test
    public void liveTabListsTheChannels() {
        assertTrue(list.displayedChannels.size() > 0);
        assertTrue(list.channelAdapter.getCount() > 0);
        // the list shows its rows, and a column's tab keeps its name apart from the next one's
        Finger.tapRow((ListView) list.getView().findViewById(R.id.list_channel), 0);
        assertEquals("City News", list.selectedChannel.getChannelName());
        ViewGroup tabs = (ViewGroup) list.columnScrollView.getChildAt(0);
        View news = tabs.getChildAt(1).findViewById(R.id.column_name);
        View sports = tabs.getChildAt(2).findViewById(R.id.column_name);
        int[] left = new int[2];
        int[] right = new int[2];
        news.getLocationOnScreen(left);
        sports.getLocationOnScreen(right);
        assertTrue(right[0] > left[0] + news.getWidth());
    }

    @Test
    public void favouriteFlagOfAChannelFlips() throws Exception {
        final ChannelItem channel = list.displayedChannels.get(0);
        final String before = channel.getFavorite();
        list.onChannelClick(channel);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !before.equals(channel.getFavorite());
            }
        });
        assertEquals("0".equals(before) ? "1" : "0", channel.getFavorite());
    }

    @Test
    public void starredChannelIsListedInTheFavouritesTab() throws Exception {
        final ChannelItem channel = list.displayedChannels.get(1);
        assertEquals("Late Cinema", channel.getChannelName());
        assertEquals("0", channel.getFavorite());
        ListView rows = (ListView) list.getView().findViewById(R.id.list_channel);
        Finger.tap(rows.getChildAt(1).findViewById(R.id.ll_fav));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "1".equals(channel.getFavorite());
            }
        });

        // the favourites tab: its list is drawn anew once the favourites have come
        final Object shown = list.channelAdapter;
        Finger.tap(tab(0));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return list.channelAdapter != shown;
            }
        });
        assertTrue(names().contains("Late Cinema"));
    }

    /** The tab of the column at index (0 favourites), as the list shows it now. */
    private View tab(int index) {
        ViewGroup tabs = (ViewGroup) list.columnScrollView.getChildAt(0);
        return tabs == null ? null : tabs.getChildAt(index);
    }

        private List<String> names() {
        List<String> names = new ArrayList<String>();
        for (ChannelItem shown : list.displayedChannels) {
            names.add(shown.getChannelName());
        }
        return names;
    }
}
