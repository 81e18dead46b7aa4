package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.DownloadNewFragment;
import com.talletia.iptvclient.android.fragments.DownloadedFragment;
import com.talletia.iptvclient.android.fragments.HomePageTest;
import com.talletia.iptvclient.android.fragments.MainFragment;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.SeriesPlayTest;
import com.talletia.iptvclient.android.fragments.TvFragmentNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.stb.StandInSetTopBox;

/** The phone turned to landscape, as Android turns a screen: the screen and what plays stay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class TurnTest {

    /** The TV tab with Kids Fun's row playing and Channel 19 switched to in its player's Channels, turned: the same screen. */
    @Test
    public void tvTabTurnedKeepsItsScreen() throws Exception {
        TvTab tab = new TvTab();
        VOPlayerFragment player = tab.play("CH103"); // Kids Fun
        Finger.tap(player.channelsButton);
        Finger.tapRow(player.channelListView, 18); // Channel 19
        assertSame(tab.main, turn(PhoneScreen.mainScreen).get());
        PhoneScreen.frames(tab.main.getWindow().getDecorView(), 500); // what the turn leaves to run runs
    }

    /** Kids Fun from Home's channels row, Channel 20 (not ordered) switched to in the player's Channels, turned: the tip still shows. */
    @Test
    public void playerTurnedKeepsThePayTip() throws Exception {
        assertEquals(View.VISIBLE, player(turn(channel20())).payTipView.getVisibility());
    }

    /** The same player rebuilt as Android restores it (the app stopped, a change of mode): the tip shows, no Definition of Kids Fun, a box picked is told no address. */
    @Test
    public void playerRebuiltKeepsThePayTip() throws Exception {
        StandInSetTopBox box = new StandInSetTopBox("Porch", "uuid:stb-rebuilt", "00:11:22:33:44:87", 1900);
        box.start();
        PlayerPushToBoxTest.accelerometer();
        try {
            VOPlayerFragment player = player(channel20().recreate());
            assertEquals(View.VISIBLE, player.payTipView.getVisibility());
            assertEquals("Definition", View.GONE, player.definitionView.getVisibility()); // Kids Fun's SD/HD are not offered
            PlayerPushToBoxTest.pickBox(player, box);
            assertEquals("", PlayerPushToBoxTest.uriAfterUser(box, "alice"));
        } finally {
            box.stop();
        }
    }

    /** River of Stars downloaded on its page, played from Downloads, Channel 12 (not ordered) from its Channels, the player rebuilt: the tip shows, CH112 is not opened. */
    @Test
    @Config(shadows = WindowSurfaceView.class)
    public void downloadedFilmsPlayerRebuiltKeepsTheSwitchedChannelsTip() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View movie = PlayerPushToBoxTest.vodTitle(main, 2, "River of Stars", DetilMovieFragment.class).getView(); // Movies
        PhoneScreen.waitFor(() -> movie.findViewById(R.id.movie_info_download).isEnabled()); // the play authorisation answered
        Finger.tap(movie.findViewById(R.id.movie_info_download));
        PhoneScreen.menuRow(main, DownloadNewFragment.class);
        View downloads = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class)).getView();
        Finger.tap(downloads.findViewById(R.id.download_tab_downloaded));
        ListView done = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadedFragment && f.getView() != null).findFirst().orElse(null)).getView().findViewById(R.id.download_list);
        PhoneScreen.waitFor(() -> done.getCount() == 1); // River of Stars, once downloaded
        Finger.tap(PhoneScreen.shownRow(done, 0));
        ActivityController<VOPlayerActivity> screen = Robolectric.buildActivity(VOPlayerActivity.class,
                PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity())).setup();
        PhoneScreen.waitFor(() -> !ChannelDataManager.getInstance().getChannelList().isEmpty()); // the login's channel list, which Channels lists
        Finger.tap(player(screen).channelsButton);
        Finger.tapRow(player(screen).channelListView, 11); // Channel 12
        ShadowLog.clear();
        assertEquals(View.VISIBLE, player(screen.recreate()).payTipView.getVisibility());
        assertFalse(PlayChannelTest.engineLog(), PlayChannelTest.engineLog().contains("CH112"));
    }

    /** Kids Fun (no time shift) from Home's channels row, City News switched to, the player rebuilt: pause and play go behind live. */
    @Test
    public void playerRebuiltTakesTheSwitchedChannelsTimeShift() throws Exception {
        VOPlayerFragment player = player(kidsFunThen(0).recreate()); // City News
        TimeShiftTest.resumeAfterPause(player.controls);
        assertTrue("behind live", player.controls.isInTimeShift);
    }

    /** Home, the phone held sideways, the TV tab, upright, City News, sideways (full screen), upright: the small player is as wide as the screen. */
    @Test
    public void tvTabShownSidewaysKeepsAnUprightSmallPlayer() throws Exception {
        PlayerPushToBoxTest.accelerometer();
        MainActivityNew main = PhoneScreen.mainAsAlice(); // Home
        held(PhoneScreen.mainScreen, true);
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        held(PhoneScreen.mainScreen, false);
        Finger.tap(PhoneScreen.channelRow(tv, "CH101").findViewById(R.id.ll_channel_item)); // City News
        PhoneScreen.waitFor(() -> tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
        held(PhoneScreen.mainScreen, true);
        held(PhoneScreen.mainScreen, false);
        assertEquals("the small player's width", main.getWindow().getDecorView().getWidth(), tv.getView().findViewById(R.id.tv_detail_miniplaye_container).getWidth());
    }

    /** The Lighthouse's page, its Play, sideways (full screen), Back twice quickly, upright: the page is gone, the main screen upright. */
    @Test
    public void seriesPagesFullScreenLeftByBackKeepsTheMainScreenUpright() throws Exception {
        PlayerPushToBoxTest.accelerometer();
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetailSeriesFragment series = seriesPlaying(main);
        held(PhoneScreen.mainScreen, true);
        main.onBackPressed();
        main.onBackPressed();
        held(PhoneScreen.mainScreen, false);
        assertEquals("the main screen's orientation", Configuration.ORIENTATION_PORTRAIT, main.getResources().getConfiguration().orientation);
        assertEquals(null, main.findFragment(DetailSeriesFragment.class));
    }

    /** Alice's Steel Harbour (Home's Movies row), its Trailer, sideways: the player fills the screen, no Trailer button; Back: the page stays, small again, the Trailer button back; Back, upright: the page is gone, the main screen upright. The test gives the phone an accelerometer. */
    @Test
    public void filmPagesTrailerFillsTheScreenAndBackLeavesItFirst() throws Exception {
        PlayerPushToBoxTest.accelerometer();
        MainActivityNew main = PhoneScreen.mainAsAlice();
        Finger.tap(HomePageTest.cell((ViewGroup) PhoneScreen.tab(main, 0).getView().findViewById(R.id.ll_dynamic_view), 0, 1)); // Steel Harbour
        DetilMovieFragment film = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class));
        PhoneScreen.waitFor(() -> film.getView().findViewById(R.id.movie_info_trailer).isShown()); // the film's detail, with its trailer
        int small = film.getView().findViewById(R.id.movie_info_top).getHeight();
        View trailer = film.getView().findViewById(R.id.movie_info_trailer);
        Finger.tap(trailer);
        filledSideways(main, film, R.id.movie_info_top);
        assertFalse("the Trailer button over the full screen", trailer.isShown());
        main.onBackPressed();
        PhoneScreen.frames(film.getView(), 100);
        assertEquals("the small player's height", small, film.getView().findViewById(R.id.movie_info_top).getHeight());
        assertTrue("the title bar", film.getView().findViewById(R.id.title_rlayout).isShown() && trailer.isShown());
        main.onBackPressed();
        held(PhoneScreen.mainScreen, false);
        assertEquals("the main screen's orientation", Configuration.ORIENTATION_PORTRAIT, main.getResources().getConfiguration().orientation);
        assertEquals(null, main.findFragment(DetilMovieFragment.class));
    }

    /** Bob's The Lighthouse (Home's Series row), Play, sideways: the player fills the screen, the page's Back button gone; side menu Home, upright: the main screen upright, not full screen. The test gives the phone an accelerometer. */
    @Test
    public void seriesPagesPlayerFillsTheScreenAndLeavesItWithThePage() throws Exception {
        PlayerPushToBoxTest.accelerometer();
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        DetailSeriesFragment series = seriesPlaying(main);
        filledSideways(main, series, R.id.series_info_player);
        PhoneScreen.menuRow(main, MainFragment.class); // Home
        held(PhoneScreen.mainScreen, false);
        assertEquals("the main screen's orientation", Configuration.ORIENTATION_PORTRAIT, main.getResources().getConfiguration().orientation);
        assertEquals("full screen", 0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The Lighthouse's page, from Home's Series row, its Play: the page's player resumed. */
    private static DetailSeriesFragment seriesPlaying(MainActivityNew main) throws InterruptedException {
        DetailSeriesFragment series = SeriesPlayTest.open(main, 0);
        Finger.tap(series.getView().findViewById(R.id.series_info_play));
        PhoneScreen.waitFor(() -> series.getChildFragmentManager().findFragmentByTag("VOPlayerFragment") != null && series.getChildFragmentManager().findFragmentByTag("VOPlayerFragment").isResumed());
        return series;
    }

    /** The page's player held sideways: it fills the screen, the page's title bar (and its Back button) gone, the window full screen. */
    private static void filledSideways(MainActivityNew main, SupportFragment page, int player) {
        held(PhoneScreen.mainScreen, true);
        View decor = main.getWindow().getDecorView();
        View shown = page.getView().findViewById(player);
        assertEquals("the player's size", decor.getWidth() + "x" + decor.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        assertFalse("the title bar", page.getView().findViewById(R.id.title_rlayout).isShown());
        assertTrue("full screen", (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /** The phone held sideways or upright, as its accelerometer reads it; the screen turns as Android turns it: as the screen asks, or with the phone where it asks nothing. */
    private static void held(ActivityController<? extends Activity> screen, boolean sideways) {
        PlayerPushToBoxTest.turn(sideways ? 9.8f : 0, sideways ? 0 : 9.8f);
        int asked = screen.get().getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ? sideways : asked != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (land != (screen.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        }
        PhoneScreen.frames(screen.get().getWindow().getDecorView(), 100);
    }

    /** Kids Fun from Home's channels row, full screen, then Channel 20 (not ordered) from the player's Channels: the tip shows. */
    private static ActivityController<VOPlayerActivity> channel20() throws Exception {
        ActivityController<VOPlayerActivity> screen = kidsFunThen(19); // Channel 20
        assertEquals(View.VISIBLE, player(screen).payTipView.getVisibility());
        return screen;
    }

    /** Kids Fun from Home's channels row, full screen, then the channel at that row of the player's Channels. */
    private static ActivityController<VOPlayerActivity> kidsFunThen(int row) throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View home = PhoneScreen.tab(main, 0).getView();
        Finger.tap(HomePageTest.cell((ViewGroup) home.findViewById(R.id.ll_recommend_column_view), 1, 2)); // Kids Fun
        Intent intent = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("Kids Fun", intent.getStringExtra("programname"));
        ActivityController<VOPlayerActivity> screen = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup();
        VOPlayerFragment player = player(screen);
        PhoneScreen.waitFor(() -> !ChannelDataManager.getInstance().getChannelList().isEmpty()); // the login's channel list, which Channels lists
        Finger.tap(player.channelsButton);
        Finger.tapRow(player.channelListView, row);
        return screen;
    }

    private static VOPlayerFragment player(ActivityController<VOPlayerActivity> screen) {
        return (VOPlayerFragment) screen.get().getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
    }

    /** The screen turned to landscape as Android turns it: w640dp-h360dp-land, a change of orientation and screen size. */
    private static <T extends Activity> ActivityController<T> turn(ActivityController<T> screen) {
        RuntimeEnvironment.setQualifiers("+land");
        return screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    }
}
