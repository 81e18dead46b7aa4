package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.service.TvReminderManager;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.stb.StandInSetTopBox;

/**
 * A channel tapped in the live tab shows today's programmes still to come (each
 * once) and a past day's for catch-up in the live menu, where one plays as the first play; a
 * programme to come is booked from its row; the full-screen player's box name opens the box picker,
 * and the box picked plays the programme switched to in the player, whose Definition offers its
 * own addresses, no longer the one played before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class LiveChannelMenuFragmentHDTest {

    private final TimeZone zone = TimeZone.getDefault();
    private TabletScreen screen;
    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-bar", "00:11:22:33:44:07", 1900);

    @After
    public void close() {
        box.stop();
        SearchReset.manager(); // the box search's busy time ends with the test: the next picker searches anew
        screen.close();
        TimeZone.setDefault(zone);
    }

    /** The live tab, the News column's tab, then City News: the menu holds its programmes of today. */
    private LiveChannelMenuFragmentHD cityNews() throws Exception {
        return channel(1, "CH101");
    }

    /** The live tab, the column's tab (1 News, 2 Sports), then its first channel: the menu holds its programmes of today. */
    private LiveChannelMenuFragmentHD channel(int column, String code) throws Exception {
        return channel(alice(), column, code);
    }

    /** Alice logged in at ten in the morning, the live tab shown: its channel list, once its columns came again. */
    private LiveTvChannelListFragmentHD alice() throws Exception {
        // the device's clock shows ten in the morning, whatever the hour here: today still has
        // programmes to come, and yesterday is a day away
        long sinceMidnight = System.currentTimeMillis() % 86400000L;
        long offset = (36000000L - sinceMidnight + 86400000L + 43200000L) % 86400000L - 43200000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Morning"));
        // alice's login reloads the TV columns: their tabs are made anew once the reload comes
        final LiveChannelPlayTest.ColumnReload reload = new LiveChannelPlayTest.ColumnReload();
        EventBus.getDefault().register(reload);
        screen = new TabletScreen("alice", "alice123");
        final LiveTvChannelListFragmentHD list = ((LiveTvFragmentHD) screen.tab(0).fragments.get(0)).channelListFragment;
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return reload.done && list.columnList != null && list.columnList.size() > 1 && list.channelList != null;
            }
        });
        EventBus.getDefault().unregister(reload);
        return list;
    }

    /** In the live tab's list, the column's tab (1 News, 2 Sports, 3 Kids), then its first channel: the menu holds its programmes of today. */
    private LiveChannelMenuFragmentHD channel(final LiveTvChannelListFragmentHD list, int column, String code) throws Exception {
        final LiveChannelMenuFragmentHD menu = list.findFragment(LiveChannelMenuFragmentHD.class);
        Finger.tap(((ViewGroup) list.columnScrollView.getChildAt(0)).getChildAt(column));
        // the column's programmes on air come (and select its channel again) before the user taps its row
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !list.displayedChannels.isEmpty() && code.equals(list.displayedChannels.get(0).getChannelCode())
                        && !list.refreshPending && !menu.mPrograms.isEmpty();
            }
        });
        Finger.tapRow((ListView) list.getView().findViewById(R.id.list_channel), 0);
        still(menu);
        assertEquals(code, menu.mPrograms.get(0).getChannelCode());
        return menu;
    }

    /**
     * The column's programmes on air may come in again, each answer reading the channel's
     * programmes anew: the user goes on once the programme list has held still for a second.
     */
    private static void still(final LiveChannelMenuFragmentHD menu) throws InterruptedException {
        TabletScreen.still(menu.mChannelAdapter, () -> !menu.mPrograms.isEmpty());
    }

    @Test
    public void todayKeepsWhatIsToComeAndAPastDayItsCatchUp() throws Exception {
        Date asked = new Date();
        final LiveChannelMenuFragmentHD menu = cityNews();
        // City News tapped again twice running, both asked before the (slow) server answers either
        ListView channels = screen.activity.findViewById(R.id.list_channel);
        synchronized (StandInServer.class) {
            Finger.tapRow(channels, 0);
            Finger.tapRow(channels, 0);
        }
        still(menu);
        Set<String> listed = new HashSet<String>();
        for (ProgramItem program : menu.mPrograms) {
            assertTrue(DateUtils.parseDottedDateTime(program.getEndTime()).after(asked));
            // each programme once
            assertTrue(program.getProgramName() + " twice", listed.add(program.getStartTime()));
        }

        GridView days = (GridView) menu.getView().findViewById(R.id.hlv_days);
        Finger.tapRow(days, 1);
        final String yesterday = menu.mDates.get(1).replace("-", ".");
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !menu.mPrograms.isEmpty() && menu.mPrograms.get(0).getStartTime().startsWith(yesterday);
            }
        });
        assertEquals("Night Desk", menu.mPrograms.get(0).getProgramName());
        for (ProgramItem program : menu.mPrograms) {
            assertEquals("exist", program.getState());
        }

        // with no live play before, Market Watch of yesterday plays: the engine opens its catch-up
        // address and refuses its licence
        assertEquals("Market Watch", menu.mPrograms.get(2).getProgramName());
        ShadowLog.clear();
        ShadowToast.reset();
        Finger.tapRow(menu.mProgramList, 2);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("Playback failed", ShadowToast.getTextOfLatestToast());
        String engine = TabletScreen.engineLog();
        assertTrue(engine, engine.matches("(?s).*mPath is http://127.0.0.1:\\d+/tvod/CH101\\d+_1.m3u8\n.*LicenseCheckFail.*"));
    }

    @Test
    public void programmeToComeIsBookedFromItsRow() throws Exception {
        final LiveChannelMenuFragmentHD menu = cityNews();
        int row = menu.mPrograms.size() - 1;
        final ProgramItem program = menu.mPrograms.get(row);
        assertEquals("future", program.getState());
        assertFalse(TvReminderManager.hasReminder(program.getContentCode()));

        Finger.tapRow(menu.mProgramList, row);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // it asks before it books
        assertEquals("Set a reminder for this programme?",
                ((TextView) confirm.findViewById(R.id.common_confirm_dlg_content)).getText().toString());
        Finger.tap(confirm.findViewById(R.id.more_logout_dialog_ok));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return TvReminderManager.hasReminder(program.getContentCode());
            }
        });
        assertTrue(TvReminderManager.hasReminder(program.getContentCode()));
    }

    /**
     * Sport Arena, sold in a product alice has not bought: its programme on now, and yesterday's
     * catch-up, each open the order popup with the channel's product.
     */
    @Test
    public void paidChannelsProgrammeRowsOpenTheOrder() throws Exception {
        final LiveChannelMenuFragmentHD menu = channel(2, "CH102");
        assertEquals("now", menu.mPrograms.get(0).getState());
        Finger.tapRow(menu.mProgramList, 0);
        OrderPopupWindow order = TabletScreen.order();
        assertEquals("Premium Channels", ((TextView) TabletScreen.product(order).findViewById(R.id.product_describe)).getText().toString());
        Finger.tap(order.getContentView().findViewById(R.id.step_one_cancel_btn));

        Finger.tapRow((GridView) menu.getView().findViewById(R.id.hlv_days), 1);
        final String yesterday = menu.mDates.get(1).replace("-", ".");
        screen.await(() -> !menu.mPrograms.isEmpty() && menu.mPrograms.get(0).getStartTime().startsWith(yesterday));
        assertEquals("Replay: Football", menu.mPrograms.get(0).getProgramName());
        Finger.tapRow(menu.mProgramList, 0);
        order = TabletScreen.order();
        assertEquals("Premium Channels", ((TextView) TabletScreen.product(order).findViewById(R.id.product_describe)).getText().toString());
    }

    /**
     * City News played and the tablet turned to landscape: a finger on the full-screen player's box
     * name opens the box picker; a box picked there, the channel played again names that box.
     */
    @Test
    public void fullScreenBoxNameOpensThePickerAndANewPlayerNamesTheBox() throws Exception {
        box.start();
        TabletScreen.accelerometer();
        LiveChannelMenuFragmentHD menu = cityNews();
        View player = playFullScreen(menu, null);
        assertEquals("TV", TabletScreen.boxName(player).getText().toString());
        TabletScreen.pickBox(player);
        TabletScreen.turn(0, 9.8f); // back to portrait, where the menu's play button shows
        assertEquals("Bedroom", TabletScreen.boxName(playFullScreen(menu, player)).getText().toString());
    }

    /**
     * City News played full screen, then the tablet turned back to portrait: the player leaves full
     * screen and asks for landscape, as the tablet started; dark mode switched on then keeps the same
     * screen, which shows its player whole.
     */
    @Test
    public void backFromFullScreenThenTurnedKeepsTheScreenAndItsPlayer() throws Exception {
        TabletScreen.accelerometer();
        LiveChannelMenuFragmentHD menu = cityNews();
        View player = playFullScreen(menu, null);
        TabletScreen.turn(0, 9.8f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+night"); // then dark mode switched on, as Android changes it
        assertSame(screen.activity, screen.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).get());
        assertSame(player, player(menu).getView());
        Rect shown = new Rect();
        player.getGlobalVisibleRect(shown);
        assertEquals(player.getWidth(), shown.width());
    }

    /**
     * City News' yesterday: Night Desk played, then Market Watch switched in the shown player; the
     * tablet turned and a box picked: the box plays Market Watch.
     */
    @Test
    public void boxPickedPlaysTheCatchUpSwitchedTo() throws Exception {
        box.start();
        final LiveChannelMenuFragmentHD menu = catchUpSwitched();
        ProgramItem second = menu.mPrograms.get(2);
        TabletScreen.pickBox(player(menu).getView());
        Await.until(() -> "PLAYING".equals(box.transportState));
        assertEquals("Market Watch", second.getProgramName());
        assertEquals("dlna://play?p=" + second.getProgramId() + "|CH101|CH101", box.currentUri);
    }

    /**
     * The same switch: the full-screen bar's Definition, which offered Night Desk's definitions,
     * offers Market Watch's: HD picked plays Market Watch's HD address.
     */
    @Test
    public void definitionNoLongerOffersTheCatchUpSwitchedFrom() throws Exception {
        final LiveChannelMenuFragmentHD menu = catchUpSwitched();
        View player = player(menu).getView();
        ListView definitions = TabletScreen.definitions(player);
        assertEquals(2, definitions.getCount());
        ShadowLog.clear();
        Finger.tapRow(definitions, 1);
        screen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().contains("mPath is " + StandInServer.baseUrl() + "/tvod/" + menu.mPrograms.get(2).getProgramId() + "_4.m3u8"));
    }

    /** City News played, Channel 15 (not ordered) from its Channels, then City News' Evening News three days back: it plays, no tip. */
    @Test
    public void freeCatchUpAfterAPaidChannelsTipPlays() throws Exception {
        final LiveChannelMenuFragmentHD menu = channel15Tip();
        catchUp(menu, 4); // Evening News
        screen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue("engine log: " + TabletScreen.engineLog(), TabletScreen.engineLog().contains("/tvod/" + menu.mPrograms.get(4).getProgramId() + "_1.m3u8"));
        assertNull("the tip stayed", LiveChannelPlayTest.shown(player(menu), R.string.movie_info_order_needed));
    }

    /** The same tip, the video page and back (the player stops), then Morning News three days back and the player's Play: it plays. */
    @Test
    public void catchUpInThePlayerReAddedAfterATipPlays() throws Exception {
        final LiveChannelMenuFragmentHD menu = channel15Tip();
        screen.tab(1);
        screen.tab(0);
        catchUp(menu, 1); // Morning News
        Finger.tap(LiveChannelPlayTest.shown(player(menu), R.string.player_play));
        screen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue("engine log: " + TabletScreen.engineLog(), TabletScreen.engineLog().contains("/tvod/" + menu.mPrograms.get(1).getProgramId() + "_1.m3u8"));
    }

    /**
     * Alice locks Kids Fun (Mine, Parental control, 1234); the live tab's Kids Fun, the
     * menu's Play, the PIN cancelled; then City News' Night Desk two days back and the player's Play: it plays.
     * Then the player's Channels, Kids Fun, 1234: Kids Fun plays, not the catch-up.
     */
    @Test
    public void freeCatchUpAfterACancelledPinPlays() throws Exception {
        LiveTvChannelListFragmentHD list = alice();
        View kidsFun = Finger.row(TvChannelsLockFragmentHDTest.channelLocks(screen), 2);
        assertEquals("Kids Fun", ((TextView) kidsFun.findViewById(R.id.txt_channel_name)).getText().toString());
        TvChannelsLockFragmentHDTest.lockWithPin(screen, (ImageView) kidsFun.findViewById(R.id.imgvew_lock), R.drawable.btn_lock);
        screen.await(() -> BlockChecker.isLocked("CH103")); // the lock list read again, which the player checks
        screen.tab(0);
        final LiveChannelMenuFragmentHD menu = channel(list, 3, "CH103");
        Finger.tap(menu.getView().findViewById(R.id.imgvew_play));
        screen.await(() -> player(menu) != null && player(menu).getView() != null);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_negative_button));

        channel(list, 1, "CH101");
        Finger.tapRow((GridView) menu.getView().findViewById(R.id.hlv_days), 2);
        final String day = menu.mDates.get(2).replace("-", ".");
        screen.await(() -> !menu.mPrograms.isEmpty() && menu.mPrograms.get(0).getStartTime().startsWith(day));
        assertEquals("Night Desk", menu.mPrograms.get(0).getProgramName());
        ShadowLog.clear();
        Finger.tapRow(menu.mProgramList, 0);
        Finger.tap(LiveChannelPlayTest.shown(player(menu), R.string.player_play));
        screen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue("engine log: " + TabletScreen.engineLog(), TabletScreen.engineLog().contains("/tvod/" + menu.mPrograms.get(0).getProgramId() + "_1.m3u8"));

        ShadowLog.clear();
        Finger.tap(LiveChannelPlayTest.shown(player(menu), R.string.player_channels));
        Finger.tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 2); // Kids Fun
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.parental_password)).setText("1234");
        Finger.tap(pin.findViewById(R.id.comm_dialog_positive_button));
        screen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue("engine log: " + TabletScreen.engineLog(), TabletScreen.engineLog().contains("/live/CH103_1.m3u8"));
    }

    /** City News played (the menu's play button, the player's Play), then Channel 15 (not ordered) from the player's Channels: the tip shows. */
    private LiveChannelMenuFragmentHD channel15Tip() throws Exception {
        final LiveChannelMenuFragmentHD menu = cityNews();
        Finger.tap(menu.getView().findViewById(R.id.imgvew_play));
        screen.await(() -> player(menu) != null && player(menu).getView() != null);
        Finger.tap(LiveChannelPlayTest.shown(player(menu), R.string.player_play));
        Finger.tap(LiveChannelPlayTest.shown(player(menu), R.string.player_channels));
        Finger.tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 14); // Channel 15
        assertNotNull("no pay tip shows", LiveChannelPlayTest.shown(player(menu), R.string.movie_info_order_needed));
        return menu;
    }

    /** The day three days back, then its programme at that row (the engine log starts at the tap): the player shown. */
    private void catchUp(final LiveChannelMenuFragmentHD menu, int row) throws InterruptedException {
        Finger.tapRow((GridView) menu.getView().findViewById(R.id.hlv_days), 3);
        final String day = menu.mDates.get(3).replace("-", ".");
        screen.await(() -> menu.mPrograms.size() > 4 && menu.mPrograms.get(0).getStartTime().startsWith(day));
        ShadowLog.clear();
        Finger.tapRow(menu.mProgramList, row);
        screen.await(() -> player(menu) != null && player(menu).getView() != null);
    }

    /**
     * City News' yesterday: Night Desk played, then Market Watch switched in the shown player, and
     * the tablet turned to landscape: the menu.
     */
    private LiveChannelMenuFragmentHD catchUpSwitched() throws Exception {
        TabletScreen.accelerometer();
        final LiveChannelMenuFragmentHD menu = cityNews();
        Finger.tapRow((GridView) menu.getView().findViewById(R.id.hlv_days), 1);
        final String yesterday = menu.mDates.get(1).replace("-", ".");
        screen.await(() -> menu.mPrograms.size() > 2 && menu.mPrograms.get(0).getStartTime().startsWith(yesterday));
        Finger.tapRow(menu.mProgramList, 0);
        screen.await(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Finger.tapRow(menu.mProgramList, 2);
        screen.await(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        TabletScreen.turn(9.8f, 0);
        return menu;
    }

    /** Taps the menu's play button and turns the tablet to landscape: the new player's view, full screen. */
    private View playFullScreen(final LiveChannelMenuFragmentHD menu, final View before) throws InterruptedException {
        Finger.tap(menu.getView().findViewById(R.id.imgvew_play));
        screen.await(() -> player(menu) != null && player(menu).getView() != null && player(menu).getView() != before);
        TabletScreen.turn(9.8f, 0);
        return player(menu).getView();
    }

    private static VOPlayerFragment player(LiveChannelMenuFragmentHD menu) {
        return LiveChannelPlayTest.player(menu);
    }
}
