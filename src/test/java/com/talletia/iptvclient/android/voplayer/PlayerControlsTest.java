package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.ZtePlayerSDK.MediaPlayer;
import com.talletia.ZtePlayerSDK.ZTEPlayerSDK;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.fragments.DetilTvFragment;
import com.talletia.iptvclient.android.fragments.MobileWebFragment;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.ZTEPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.server.StandInServer;

/**
 * In the player of the phone's TV tab, the volume bar dragged to its top sets the music volume
 * to its top; the brightness bar dragged to its bottom sets the window to its dimmest; Audio lists
 * the title's audio tracks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class PlayerControlsTest {
  @Test
  public void volumeAndBrightnessFollowTheBars() throws Exception {
    TvTab phone = new TvTab();
    VOPlayControlFragment controls = phone.play("CH101").controls;

    drag(controls.volumeBar, 0);
    AudioManager audio = (AudioManager) phone.main.getSystemService(Context.AUDIO_SERVICE);
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    drag(controls.brightnessBar, Math.max(1, controls.brightnessBar.getHeight()));
    assertEquals(30f / 255f, phone.main.getWindow().getAttributes().screenBrightness, 0.0001f);
  }

  /**
   * The phone goes from Wi-Fi to mobile data while a channel plays: the bar tips
   * that mobile data is used. The stand-in engine refuses its licence at open and never plays, so
   * the test sets the engine's state to playing itself.
   */
  @Test
  public void mobileDataShowsTheDataTip() throws Exception {
    TvTab phone = new TvTab();
    VOPlayControlFragment controls = phone.play("CH101").controls;
    playing(controls);

    wifiThenMobileData(phone.main);
    assertEquals(View.VISIBLE, controls.tipView.getVisibility());
    assertEquals(phone.main.getString(R.string.current_network_is_cellular_network), controls.tipView.getText().toString());
  }

  /**
   * A channel paused while the phone goes from Wi-Fi to mobile data shows no tip;
   * play tapped again shows the data tip. The test sets the stand-in engine playing, as above.
   */
  @Test
  public void resumeOnMobileDataShowsTheDataTip() throws Exception {
    TvTab phone = new TvTab();
    VOPlayControlFragment controls = phone.play("CH101").controls;
    playing(controls);
    Finger.tap(controls.playPauseButton);

    wifiThenMobileData(phone.main);
    assertEquals(View.GONE, controls.tipView.getVisibility());

    Finger.tap(controls.playPauseButton);
    assertEquals(View.VISIBLE, controls.tipView.getVisibility());
    assertEquals(phone.main.getString(R.string.current_network_is_cellular_network), controls.tipView.getText().toString());
  }

  /**
   * A live channel played from the TV tab: the bar's panel shows the channel with
   * what is on now and when it began, and the channel's programmes from the one on now.
   */
  @Test
  public void liveChannelShowsWhatIsOnAndItsProgrammes() throws Exception {
    VOPlayControlFragment controls = new TvTab().play("CH101").controls;
    Matcher now = PhoneScreen.waitFor(() -> {
      Matcher m = Pattern.compile("City News  (\\d\\d:\\d\\d) (.+)").matcher(row(controls));
      return m.matches() && controls.programView.getText().length() > 0 ? m : null;
    });
    String first = controls.programView.getText().toString().split("\n")[0];
    assertTrue(now.group() + " / " + first, first.startsWith(now.group(1) + " - ") && first.endsWith(" " + now.group(2)));
  }

  /**
   * Kids Fun played from the TV tab, then City News from the player's channel
   * list: the panel shows City News once, with what is on now and its programmes.
   * Kids Fun's programmes go at the tap, before City News's answers come in. Then
   * Late Cinema and City News again, before any answer: City News's programmes show once.
   */
  @Test
  public void panelShowsTheChannelSwitchedToOnce() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH103");
    VOPlayControlFragment controls = player.controls;
    PhoneScreen.waitFor(() -> controls.programView.getText().length() > 0 && row(controls).matches("Kids Fun  \\d\\d:\\d\\d .+"));
    synchronized (StandInServer.class) { // the server answers nothing until the panel is read
      Finger.tap(player.channelsButton);
      Finger.tapRow(player.channelListView, 0); // City News
      assertEquals("", controls.programView.getText().toString());
      Finger.tap(player.channelsButton);
      Finger.tapRow(player.channelListView, 3); // Late Cinema
      Finger.tap(player.channelsButton);
      Finger.tapRow(player.channelListView, 0); // City News again, its first answer still out
    }
    Matcher now = PhoneScreen.waitFor(() -> {
      Matcher m = Pattern.compile("City News  (\\d\\d:\\d\\d) (.+)").matcher(row(controls));
      return m.matches() && controls.programView.getText().length() > 0 ? m : null;
    });
    for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(30)) {
      Finger.settle(); // any answer still out comes in
    }
    String[] programmes = controls.programView.getText().toString().split("\n");
    assertEquals(Arrays.toString(programmes), new LinkedHashSet<>(Arrays.asList(programmes)).size(), programmes.length);
    String first = programmes[0];
    assertEquals(1, controls.channelRows.getChildCount());
    assertTrue(now.group() + " / " + first, first.startsWith(now.group(1) + " - ") && first.endsWith(" " + now.group(2)));
  }

  /**
   * Kids Fun played from the TV tab, then Late Cinema and City News from the
   * player's channel list, the server holding its answers until Late Cinema's "now on" is asked
   * for and City News tapped: the row of City News shows no programme but its own.
   */
  @Test
  public void panelTakesNoNowOnOfTheChannelLeft() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH103");
    VOPlayControlFragment controls = player.controls;
    PhoneScreen.waitFor(() -> row(controls).matches("Kids Fun  \\d\\d:\\d\\d .+"));
    synchronized (StandInServer.class) {
      Finger.tap(player.channelsButton);
      Finger.tapRow(player.channelListView, 3); // Late Cinema
    }
    boolean asked = false;
    for (long end = System.currentTimeMillis() + 15000; !asked; Thread.sleep(30)) { // the server answers between looks
      assertTrue("timed out", System.currentTimeMillis() < end);
      synchronized (StandInServer.class) {
        Finger.settle();
        asked = row(controls).startsWith("Late Cinema  "); // its "now on" asked for, the answer held
        if (asked) {
          Finger.tap(player.channelsButton);
          Finger.tapRow(player.channelListView, 0); // City News
        }
      }
    }
    Set<String> shown = new LinkedHashSet<>(); // the row after each answer the page takes, one at a time, at least until City News's own "now on" has come
    for (long end = System.currentTimeMillis() + 2000, last = end + 13000; System.currentTimeMillis() < end
        || System.currentTimeMillis() < last && shown.stream().noneMatch(r -> r.matches("City News  \\d.*")); Thread.sleep(30)) {
      while (!shadowOf(Looper.getMainLooper()).isIdle()) {
        shadowOf(Looper.getMainLooper()).runOneTask();
        shown.add(row(controls));
      }
    }
    assertEquals(shown.toString(), 1, shown.stream().filter(r -> r.matches("City News  \\d.*")).count());
  }

  /**
   * Kids Fun played from the TV tab, then the player's channel list: a tap on the
   * second row's play button, then on its star, throws nothing and plays on what played.
   */
  @Test
  public void rowButtonsOfThePlayersListThrowNothing() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH103");
    String playing = player.playUrl;
    Finger.tap(player.channelsButton);
    Finger.tap(Finger.row(player.channelListView, 1).findViewById(R.id.img_channel_play_button));
    Finger.tap(Finger.row(player.channelListView, 1).findViewById(R.id.ll_fav));
    assertEquals(playing, player.playUrl);
  }

  /**
   * City News played from the TV tab, the phone turned to landscape: the mini
   * player fills its parent, the title and the tab bar are gone; turned back to portrait: its small size again.
   * The phone has an accelerometer, as in PlayerPushToBoxTest (Robolectric's phone has none).
   */
  @Test
  public void turnedPlayerFillsTheScreenAndComesBack() throws Exception {
    TvTab phone = turnable();
    phone.play("CH101");
    int small = turnedToFullScreen(phone);
    View tv = phone.tv.getView();
    View mini = tv.findViewById(R.id.tv_detail_miniplaye_container);
    assertEquals(((View) mini.getParent()).getHeight(), mini.getHeight());
    assertEquals(View.GONE, tv.findViewById(R.id.title_rlayout).getVisibility());
    View tabBar = phone.main.findViewById(R.id.bottomBar);
    assertEquals(View.GONE, tabBar.getVisibility());

    PlayerPushToBoxTest.turn(0, 9.8f);
    PhoneScreen.frames(tv, 100);
    assertEquals(small, mini.getHeight());
    assertEquals(View.VISIBLE, tabBar.getVisibility());
  }

  /**
   * Kids Fun played from the TV tab, the phone turned to landscape (full screen),
   * then Back: the small player and the tab bar come back; the main screen stays. With
   * Channels opened before Back: the list and the full-screen bar go with it; a further landscape
   * reading keeps the small player; upright, then landscape again: full screen again.
   */
  @Test
  public void backLeavesTheTurnedPlayersFullScreen() throws Exception {
    TvTab phone = turnable();
    VOPlayerFragment player = phone.play("CH103");
    int small = turnedToFullScreen(phone);
    Finger.tap(player.channelsButton);

    backLeavesFullScreen(phone, small);
    View tv = phone.tv.getView();
    View mini = tv.findViewById(R.id.tv_detail_miniplaye_container);
    assertFalse("the channel list stayed", player.channelListView.isShown());
    assertFalse("the full-screen bar stayed", player.fullScreenBar.isShown());

    PlayerPushToBoxTest.turn(9.8f, 1); // still held sideways, a little tilted
    PhoneScreen.frames(tv, 100);
    assertEquals(small, mini.getHeight());
    PlayerPushToBoxTest.turn(0, 9.8f);
    PlayerPushToBoxTest.turn(9.8f, 0);
    PhoneScreen.frames(tv, 100);
    assertEquals(((View) mini.getParent()).getHeight(), mini.getHeight());
  }

  /**
   * City News played from the TV tab, then Home: the engine stops; the phone turned:
   * no full screen; the TV tab again: its Play square shows, not the stopped player, and plays City News.
   */
  @Test
  public void hiddenTvTabStopsItsPlayer() throws Exception {
    TvTab phone = turnable();
    VOPlayerFragment player = phone.play("CH101");
    PhoneScreen.tab(phone.main, 0);
    stoppedAndNotTurned(phone, player);

    PhoneScreen.tvTab(phone.main);
    playSquarePlays(phone, player);
  }

  /**
   * City News played from the TV tab, then its channel page (the row's icon): the
   * engine stops; turned: no full screen; Back to the TV tab: its Play square shows and plays City News.
   */
  @Test
  public void pageOverTheTvTabStopsItsPlayer() throws Exception {
    TvTab phone = turnable();
    VOPlayerFragment player = phone.play("CH101");
    Thread.sleep(1600); // the TV tab's rows take a tap 1.5 s after the last
    Finger.tap(PhoneScreen.channelRow(phone.tv, "CH101").findViewById(R.id.img_channel_layout));
    PhoneScreen.waitFor(() -> phone.main.findFragment(DetilTvFragment.class));
    stoppedAndNotTurned(phone, player);

    phone.main.onBackPressed();
    playSquarePlays(phone, player);
  }

  /**
   * City News played from the TV tab, then the side menu's Terms page: the engine
   * stops; turned: no full screen; Back to the TV tab: its Play square shows and plays City News.
   */
  @Test
  public void termsPageOverTheTvTabStopsItsPlayer() throws Exception {
    TvTab phone = turnable();
    VOPlayerFragment player = phone.play("CH101");
    PhoneScreen.menuRow(phone.main, MobileWebFragment.class);
    PhoneScreen.waitFor(() -> phone.main.getSupportFragmentManager().findFragmentByTag("webFragment"));
    stoppedAndNotTurned(phone, player);

    phone.main.onBackPressed();
    playSquarePlays(phone, player);
  }

  /** The TV tab's player turned to landscape (full screen): the small player's height before it. */
  static int turnedToFullScreen(TvTab phone) {
    View tv = phone.tv.getView();
    int small = tv.findViewById(R.id.tv_detail_miniplaye_container).getHeight();
    PlayerPushToBoxTest.turn(9.8f, 0);
    PhoneScreen.frames(tv, 100);
    return small;
  }

  /** Back from the TV tab's full screen: the main screen stays, the small player has its height again and the tab bar shows. */
  static void backLeavesFullScreen(TvTab phone, int small) {
    View tv = phone.tv.getView();
    phone.main.onBackPressed();
    PhoneScreen.frames(tv, 100);
    assertFalse("the main screen closed", phone.main.isFinishing());
    assertEquals(small, tv.findViewById(R.id.tv_detail_miniplaye_container).getHeight());
    assertEquals(View.VISIBLE, phone.main.findViewById(R.id.bottomBar).getVisibility());
  }

  /** The TV tab's player stopped: its engine released, and the phone turned to landscape keeps the tab bar (no full screen). */
  private static void stoppedAndNotTurned(TvTab phone, VOPlayerFragment player) {
    assertNull("the engine plays on", player.playbackController);
    PlayerPushToBoxTest.turn(9.8f, 0);
    PhoneScreen.frames(phone.main.getWindow().getDecorView(), 100);
    assertEquals("full screen, the tab bar gone", View.VISIBLE, phone.main.findViewById(R.id.bottomBar).getVisibility());
  }

  /** Back on the TV tab: its Play square shows, not the stopped player, and a tap plays City News in a new player. */
  private static void playSquarePlays(TvTab phone, VOPlayerFragment player) throws InterruptedException {
    assertTrue("the stopped player shows over Play", player.getView() == null || !player.getView().isShown());
    Finger.tap(phone.tv.getView().findViewById(R.id.imgvew_play));
    VOPlayerFragment again = PhoneScreen.waitFor(() -> (VOPlayerFragment) phone.tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
    assertTrue(again.playUrl, again.playbackController != null && again.playUrl.contains("CH101"));
  }

  /** The TV tab, alice logged in, on a phone with an accelerometer (Robolectric's phone has none). */
  static TvTab turnable() throws Exception {
    PlayerPushToBoxTest.accelerometer();
    return new TvTab();
  }

  /** The panel's first row, as it reads. */
  private static String row(VOPlayControlFragment controls) {
    return controls.channelRows.getChildCount() == 0 ? "" : ((TextView) controls.channelRows.getChildAt(0)).getText().toString();
  }

  /** The stand-in engine refuses its licence at open and never plays: its state is set to playing. */
  private static void playing(VOPlayControlFragment controls) throws Exception {
    Field engine = VideoPlayer.class.getDeclaredField("engine");
    Field media = ZTEPlayer.class.getDeclaredField("mMediaPlayer");
    Field state = MediaPlayer.class.getDeclaredField("state");
    engine.setAccessible(true);
    media.setAccessible(true);
    state.setAccessible(true);
    state.setInt(media.get(engine.get(controls.player)), MediaPlayer.STATE_PLAYING);
  }

  private static void wifiThenMobileData(Activity main) {
    ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
    network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the state a registration hears first
    Finger.settle();
    network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Finger.settle();
  }

  private static void drag(View bar, float y) {
    long now = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, y, 0));
  }

  /**
   * The bar's Audio lists the playing title's audio tracks, and the one tapped is the track the
   * engine plays. The stand-in engine refuses its licence at open and lists no track: the test sets
   * the engine's state itself, that of an engine playing a title with two audio tracks.
   */
  @Test
  public void audioListsTheTracksAndTheOneTappedPlays() throws Exception {
    VOPlayControlFragment controls = new TvTab().play("CH101").controls;
    final int[] played = {-1};
    Object engine = field(controls.player, "engine").get(controls.player);
    field(engine, "mMediaPlayer").set(engine, new MediaPlayer(new ZTEPlayerSDK(null)) {
      @Override
      public int getAudioTracksCount() {
        return 2;
      }

      @Override
      public TrackDescription[] getAudioTracks() {
        return new TrackDescription[] {new TrackDescription(1, "English"), new TrackDescription(2, "Deutsch")};
      }

      @Override
      public boolean setAudioTrack(int index) {
        played[0] = index;
        return true;
      }
    });
    field(engine, "prepared").set(engine, true);

    ArrayList<View> audio = new ArrayList<>();
    controls.getView().findViewsWithText(audio, "Audio", View.FIND_VIEWS_WITH_TEXT);
    Finger.tap(audio.get(0));
    ListView tracks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.asset_list);
    assertEquals("Deutsch", ((TextView) Finger.row(tracks, 1)).getText().toString());
    Finger.tapRow(tracks, 1);
    assertEquals(1, played[0]);
  }

  /** The object's own field of that name, open to the test. */
  private static Field field(Object object, String name) throws Exception {
    Field field = object.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
