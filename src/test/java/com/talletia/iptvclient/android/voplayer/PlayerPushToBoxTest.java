package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.HomePageTest;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import standin.stb.StandInSetTopBox;

/**
 * The phone's player, turned to landscape, its bar's box name tapped and a box picked: the box is
 * told the channel on the screen, as a TV-tab row tells it, and nothing while the order tip shows;
 * a film or an episode played full screen from its page, as the page's own player tells it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class PlayerPushToBoxTest {

    /** What City News's TV-tab row hands the player for the box. */
    private static final String CITY_NEWS = "dlna://play?p=|CH101|CH101";

    private final StandInSetTopBox box = new StandInSetTopBox("Porch", "uuid:stb-player-push", "00:11:22:33:44:84", 1900);

    @Before
    public void startBox() throws Exception {
        box.start();
        accelerometer();
    }

    @After
    public void stopBox() {
        box.stop();
    }

    /** City News from Home's channels row plays full screen by its code; the box picked there plays it. */
    @Test
    public void channelFromHomeRowGoesToThePickedBox() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchReset.manager().reset(); // no box in use yet
        View home = PhoneScreen.tab(main, 0).getView();
        Finger.tap(HomePageTest.cell((ViewGroup) home.findViewById(R.id.ll_recommend_column_view), 1, 0)); // the channels row's first cell
        VOPlayerFragment player = fullScreen(main);
        assertEquals("City News", player.getArguments().getString("programname"));

        pickBox(player);
        assertEquals(CITY_NEWS, toldUri());
    }

    /** Kids Fun from its TV-tab row, City News from the player's Channels: the box picked then plays City News. */
    @Test
    public void channelSwitchedInThePlayerGoesToThePickedBox() throws Exception {
        TvTab tab = new TvTab();
        SearchReset.manager().reset(); // no box in use yet
        VOPlayerFragment player = tab.play("CH103"); // Kids Fun
        Finger.tap(player.channelsButton);
        Finger.tapRow(player.channelListView, 0); // City News

        pickBox(player);
        assertEquals(CITY_NEWS, toldUri());
    }

    /** Sport Arena, not ordered, from its TV-tab row shows the order tip: the box picked is told its user and no address. */
    @Test
    public void channelNotOrderedGoesNotToThePickedBox() throws Exception {
        TvTab tab = new TvTab();
        SearchReset.manager().reset(); // no box in use yet
        VOPlayerFragment player = tab.play("CH102"); // Sport Arena
        assertEquals(View.VISIBLE, player.payTipView.getVisibility());

        pickBox(player);
        assertEquals("", uriAfterUser(box, "alice"));
    }

    /** A film: bob's Harbour Lights Trailer, from VOD's Trailers, played full screen by its page's Play: the box picked is told the film as the page's own player tells it. */
    @Test
    public void filmPlayedFromItsPageGoesToThePickedBox() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        SearchReset.manager().reset(); // no box in use yet
        trailerPlayed(main);

        pickBox(fullScreen(main));
        assertEquals("dlna://play?p=M005|1||", toldUri()); // id, type, version, token
    }

    /** An episode: bob's The Lighthouse, from VOD's Series, its strip's episode 5 played full screen: the box picked is told the episode as the page's own player tells it. */
    @Test
    public void episodePlayedFromItsSeriesPageGoesToThePickedBox() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        SearchReset.manager().reset(); // no box in use yet
        episodePlayed(main, 4); // episode 5

        pickBox(fullScreen(main));
        assertEquals("dlna://play?p=0202|S001E05|S001|The%20Lighthouse%205", toldUri()); // column, episode, series, name
    }

    /** Bob's Steel Harbour, not ordered, from Home's Recommended videos: Play shows the order hint, its Trailer plays in the page's player; the box picked there, told the film, plays nothing. */
    @Test
    public void filmNotOrderedGoesNotToTheBoxPickedInItsTrailer() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        SearchReset.manager().reset(); // no box in use yet
        Finger.tap(HomePageTest.cell((ViewGroup) PhoneScreen.tab(main, 0).getView().findViewById(R.id.ll_recommend_column_view), 0, 1));
        DetilMovieFragment page = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class));
        View view = page.getView();
        PhoneScreen.waitFor(() -> view.findViewById(R.id.movie_info_trailer).getVisibility() == View.VISIBLE); // the film's detail, with its trailer
        Finger.tap(view.findViewById(R.id.movie_info_play)); // not ordered: the order hint
        PhoneScreen.waitFor(() -> view.findViewById(R.id.movie_info_order_hint).getVisibility() == View.VISIBLE);
        Finger.tap(view.findViewById(R.id.movie_info_trailer));
        VOPlayerFragment trailer = PhoneScreen.waitFor(() -> (VOPlayerFragment) page.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));

        pickBox(trailer);
        assertEquals("", uriAfterUser(box, "bob"));
    }

    /** VOD's Trailers, Harbour Lights Trailer's page and its Play, once its detail is in, before which Play does nothing. */
    static void trailerPlayed(MainActivityNew main) throws Exception {
        View page = vodTitle(main, 0, "Harbour Lights Trailer", DetilMovieFragment.class).getView();
        PhoneScreen.waitFor(() -> "Harbour Lights Trailer".equals(((TextView) page.findViewById(R.id.title_txt)).getText().toString()));
        Finger.tap(page.findViewById(R.id.movie_info_play));
    }

    /** VOD's Series, The Lighthouse's page and its strip's episode at that place, once it is in (no longer greyed). */
    static void episodePlayed(MainActivityNew main, int position) throws Exception {
        View page = vodTitle(main, 1, "The Lighthouse", DetailSeriesFragment.class).getView();
        RecyclerView strip = (RecyclerView) ((ViewGroup) page.findViewById(R.id.series_info_episode_strip)).getChildAt(0);
        Finger.tap(PhoneScreen.waitFor(() -> {
            ViewGroup cell = (ViewGroup) strip.getLayoutManager().findViewByPosition(position);
            return cell != null && cell.getChildAt(0).isEnabled() ? cell : null;
        }));
    }

    /** The VOD tab's column at that place in its bar, then the poster of its first title once it is that one: the title's page. */
    static <T extends SupportFragment> T vodTitle(MainActivityNew main, int column, String title, Class<T> page) throws Exception {
        View vod = PhoneScreen.tab(main, 2).getView();
        ViewGroup bar = (ViewGroup) ((ViewGroup) vod.findViewById(R.id.scrollview_column_nav)).getChildAt(0);
        Finger.tap(PhoneScreen.waitFor(() -> bar.getChildAt(column)));
        ListView titles = vod.findViewById(R.id.list_all);
        Finger.tap(PhoneScreen.waitFor(() -> {
            View row = titles.getCount() == 0 ? null : PhoneScreen.shownRow(titles, 0);
            return row != null && title.equals(((TextView) row.findViewById(R.id.title_txt1)).getText().toString()) ? row.findViewById(R.id.poster_img1) : null;
        }));
        return PhoneScreen.waitFor(() -> {
            T shown = main.findFragment(page);
            return shown != null && shown.getView() != null ? shown : null;
        });
    }

    /** The full-screen player of the activity the phone was asked to start. */
    static VOPlayerFragment fullScreen(MainActivityNew main) throws Exception {
        Intent intent = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        VOPlayerActivity activity = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();
        return (VOPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
    }

    /** The phone turned to landscape, the bar's "TV" tapped, the picker's Search and this test's box. */
    private void pickBox(VOPlayerFragment player) throws Exception {
        pickBox(player, box);
    }

    /** The phone turned to landscape, the bar's "TV" (or that box's name, once picked) tapped, the picker's Search and that box. */
    static void pickBox(VOPlayerFragment player, StandInSetTopBox box) throws Exception {
        turn(9.8f, 0);
        ArrayList<View> labels = new ArrayList<View>();
        player.getView().findViewsWithText(labels, "TV", View.FIND_VIEWS_WITH_TEXT);
        player.getView().findViewsWithText(labels, box.friendlyName, View.FIND_VIEWS_WITH_TEXT);
        labels.removeIf(v -> !"TV".equals(((TextView) v).getText().toString()) && !box.friendlyName.equals(((TextView) v).getText().toString()));
        assertEquals(1, labels.size());
        Finger.tap(labels.get(0));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no box picker", picker instanceof StbSelectPopup && picker.isShowing());
        Finger.tap(picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.refresh_llayout));
        ListView boxes = picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.listvew_player_stb);
        View screen = player.getView().getRootView();
        PhoneScreen.waitFor(() -> { // the screen's frames move the app's clock on for the search
            PhoneScreen.frames(screen, 100);
            return boxes.getCount() > 0;
        });
        int row = 0;
        while (!box.udn.equals(((Device) boxes.getItemAtPosition(row)).getUDN())) row++;
        Finger.tapRow(boxes, row);
    }

    /** The phone given an accelerometer (Robolectric's has none), as the players turn only through it. */
    static void accelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** What the box plays once told the user: an address, were one sent, comes right after on the same worker. */
    static String uriAfterUser(StandInSetTopBox box, String user) throws Exception {
        PhoneScreen.waitFor(() -> user.equals(box.user));
        Thread.sleep(500);
        return box.currentUri;
    }

    /** The phone turned as its accelerometer reads it: gravity along x (9.8f, 0: landscape) or y (0, 9.8f: portrait). */
    static void turn(float x, float y) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, 0}).build());
    }

    /** The address the box was told to play, once told; empty when none came. */
    private String toldUri() throws Exception {
        try {
            PhoneScreen.waitFor(() -> !box.currentUri.isEmpty());
        } catch (AssertionError none) {
            // none came in the wait: the assertion names what the box has
        }
        return box.currentUri;
    }
}
