package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.DetilTvFragment;
import com.talletia.iptvclient.android.fragments.TvLiveFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.iptvclient.player.common.CommonFunc;
import com.talletia.iptvclient.android.fragments.PhoneScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * A live channel from the phone's TV tab and a movie from its detail page's play button: the
 * player opens each URL on the ZTE engine, whose licence check refuses (event 290), and the player
 * takes its error path: the failure toast, the player released. A channel's page plays it full
 * screen, where the player offers the channel's definitions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "w360dp-h640dp-port")
public class PlayChannelTest {
  @Test
  public void channelAndMovieEndInTheEnginesLicenceRefusal() throws Exception {
    TvTab phone = new TvTab();
    VOPlayerFragment live = phone.play("CH101");
    PhoneScreen.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/live/CH101_\\d.m3u8\n.*LicenseCheckFail.*"));
    assertNull(live.playbackController);
    assertNull(CommonFunc.getPlayer());

    DetilMovieFragment detail = DetilMovieFragment.newInstance("M001");
    FragmentEvent open = new FragmentEvent();
    open.setFragment(detail);
    EventBus.getDefault().post(open);
    PhoneScreen.waitFor(() -> detail.getView() != null
        && "River of Stars".equals(((TextView) detail.getView().findViewById(R.id.title_txt)).getText().toString()));
    detail.getView().findViewById(R.id.movie_info_play).performClick();
    Intent intent = PhoneScreen.waitFor(() -> shadowOf(phone.main).getNextStartedActivity());
    ShadowLog.clear();
    ShadowToast.reset();
    VOPlayerActivity vod = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();
    PhoneScreen.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/vod/M001.*LicenseCheckFail.*"));
    assertNull(((VOPlayerFragment) vod.getSupportFragmentManager().findFragmentByTag("VOPlayerFragment")).playbackController);
  }

  /**
   * A channel's page plays it full screen with its SD and HD addresses: the player turned to
   * landscape offers both in its bar, and HD picked plays the HD address.
   */
  @Test
  public void definitionPickedPlaysItsAddress() throws Exception {
    MainActivityNew main = PhoneScreen.mainAsAlice();
    Finger.tap(PhoneScreen.channelRow(PhoneScreen.tvTab(main), "CH101").findViewById(R.id.img_channel_layout)); // the channel's page
    DetilTvFragment page = PhoneScreen.waitFor(() -> main.findFragment(DetilTvFragment.class));
    TvLiveFragment live = (TvLiveFragment) PhoneScreen.waitFor(() -> page.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof TvLiveFragment && f.getView() != null).findFirst().orElse(null));
    Finger.tap(live.getView().findViewById(R.id.fl_watch));
    Intent intent = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
    VOPlayerActivity activity = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();
    VOPlayerFragment player = (VOPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
    PhoneScreen.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast())); // the SD address, refused by the engine
    player.orientationListener.onOrientationChanged(270); // the phone turned to landscape

    ShadowLog.clear();
    ListView definitions = definitions(player);
    assertEquals(2, definitions.getCount()); // no SD high address
    assertEquals("HD", ((TextView) Finger.row(definitions, 1).findViewById(R.id.txtvew_full_screen_video)).getText().toString());
    Finger.tapRow(definitions, 1);
    PhoneScreen.waitFor(() -> engineLog().contains("mPath is"));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/live/CH101_4.m3u8\n.*"));
  }

  /**
   * Alice's Harbour Lights Trailer, free, and The Lighthouse's episode 3 from its strip,
   * each played full screen from its page and turned: Definition offers SD and HD; HD plays _4.
   */
  @Test
  public void filmAndEpisodeFromTheirPagesOfferSdAndHd() throws Exception {
    PlayerPushToBoxTest.accelerometer();
    MainActivityNew main = PhoneScreen.mainAsAlice();
    PlayerPushToBoxTest.trailerPlayed(main);
    hdPlays(PlayerPushToBoxTest.fullScreen(main), "/vod/M005_4.m3u8");
    main.onBackPressed(); // the film's page closed
    PlayerPushToBoxTest.episodePlayed(main, 2);
    hdPlays(PlayerPushToBoxTest.fullScreen(main), "/vod/S001E03_4.m3u8");
  }

  /** The player turned to landscape: Definition offers SD and HD, and HD picked plays that address. */
  static void hdPlays(VOPlayerFragment player, String hd) throws Exception {
    PlayerPushToBoxTest.turn(9.8f, 0);
    ListView definitions = definitions(player);
    assertEquals(Arrays.asList("SD", "HD"), IntStream.range(0, definitions.getCount()).mapToObj(i -> ((TextView) Finger.row(definitions, i)
        .findViewById(R.id.txtvew_full_screen_video)).getText().toString()).collect(Collectors.toList()));
    ShadowLog.clear();
    Finger.tapRow(definitions, 1);
    PhoneScreen.waitFor(() -> engineLog().contains("mPath is"));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+" + hd + "\n.*"));
  }

  /** The full-screen bar's Definition tapped: the list of definitions it opens. */
  static ListView definitions(VOPlayerFragment player) {
    ArrayList<View> definition = new ArrayList<>();
    player.getView().findViewsWithText(definition, "Definition", View.FIND_VIEWS_WITH_TEXT);
    assertEquals("no Definition", 1, definition.size());
    Finger.tap(definition.get(0));
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listvew_player_video);
  }

  static String engineLog() {
    return ShadowLog.getLogsForTag("ZTEPlayer").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
  }
}
