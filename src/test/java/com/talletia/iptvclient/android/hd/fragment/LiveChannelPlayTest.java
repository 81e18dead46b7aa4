package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.hd.model.VideoListHolder;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tablet live menu play: a channel of the tablet's live menu, its column's tab tapped, played
 * with its play button, shows the player; with no autoplay from the EPG it waits for a tap, then
 * the ZTE engine opens the channel's first address and refuses its licence. A past day's programme
 * of the channel then opens in the same player, and is refused the same way; Sport Arena, not
 * bought, picked in the player's channel list, shows the pay tip and the engine opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class LiveChannelPlayTest {

    @Test
    public void playedChannelWaitsForATapThenTheEngineRefusesIt() throws Exception {
        // alice's login reloads the TV columns: their tabs are made anew once the reload comes
        final ColumnReload reload = new ColumnReload();
        EventBus.getDefault().register(reload);
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        final LiveTvChannelListFragmentHD list = ((LiveTvFragmentHD) main.fragments.get(0)).channelListFragment;
        final LiveChannelMenuFragmentHD menu = list.findFragment(LiveChannelMenuFragmentHD.class);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return reload.done && list.columnList.size() > 1 && list.channelList != null && tab(list).isShown();
            }
        });
        EventBus.getDefault().unregister(reload);
        Finger.tap(tab(list));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return menu.mCurrentChannel != null;
            }
        });
        String code = menu.mCurrentChannel.getChannelCode();

        ShadowLog.clear();
        Finger.tap(menu.getView().findViewById(R.id.imgvew_play));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return player(menu) != null && player(menu).getView() != null;
            }
        });
        VOPlayerFragment player = player(menu);
        View play = shown(player, R.string.player_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        screen.idle();
        assertFalse(TabletScreen.engineLog(), TabletScreen.engineLog().contains("mPath is"));

        Finger.tap(play);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "Playback failed".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/live/" + code + "_1.m3u8\n.*LicenseCheckFail.*"));

        // a past day's programme, picked in the day strip and the programme list, plays in the player
        ShadowLog.clear();
        ShadowToast.reset();
        GridView days = (GridView) menu.getView().findViewById(R.id.hlv_days);
        Finger.tapRow(days, 1);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !menu.mPrograms.isEmpty() && "exist".equals(menu.mPrograms.get(0).getState());
            }
        });
        Finger.tapRow(menu.mProgramList, 0);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "Playback failed".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/tvod/" + code + "\\d+_1.m3u8\n.*LicenseCheckFail.*"));

        // the player's channel list: Sport Arena, sold in a package, shows the pay tip and the engine opens nothing
        ShadowLog.clear();
        Finger.tap(shown(player(menu), R.string.player_channels));
        ListView channels = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Finger.tapRow(channels, 1);
        assertFalse(TabletScreen.engineLog(), TabletScreen.engineLog().contains("mPath is"));
        assertNotNull("no pay tip shows", shown(player(menu), R.string.movie_info_order_needed));
        screen.close();
    }

    public static class ColumnReload {
        boolean done;

        @Subscribe
        public void onEvent(VideoListHolder columns) {
            done = true;
        }
    }

    /** The channel list's second column tab (the first after favourites). */
    private static View tab(LiveTvChannelListFragmentHD list) {
        ViewGroup tabs = (ViewGroup) list.columnScrollView.getChildAt(0);
        return tabs.getChildCount() > 1 ? tabs.getChildAt(1) : list.columnScrollView;
    }

    /** The player's view that shows the text, if one does. */
    static View shown(VOPlayerFragment player, int text) {
        ArrayList<View> found = new ArrayList<View>();
        player.getView().findViewsWithText(found, player.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static VOPlayerFragment player(LiveChannelMenuFragmentHD menu) {
        return (VOPlayerFragment) menu.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
    }
}
