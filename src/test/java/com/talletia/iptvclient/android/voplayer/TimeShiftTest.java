package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A live channel of the phone's TV tab, paused 20 s ago, resumes 20 s behind live in time
 * shift; a drag of the seek bar then seeks within the time shift. A channel switched to in the
 * player's Channels pauses into its own time shift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class TimeShiftTest {
  @Test
  public void resumeAfterPausePlaysBehindLive() throws Exception {
    VOPlayControlFragment controls = new TvTab().play("CH101").controls;
    assertTrue(controls.isLive && controls.isTimeShift);

    resumeAfterPause(controls);
    String seek = ShadowLog.getLogsForTag("ZTEPlayer").stream().map(l -> l.msg)
        .filter(m -> m.startsWith("ZTEPlayer seek to")).findFirst().get();
    assertEquals(-20_000, Long.parseLong(seek.substring(seek.lastIndexOf(' ') + 1)), 1000);
    assertTrue(controls.isInTimeShift);

    SeekBar bar = controls.progressSeekBar;
    bar.setMax(600_000);
    VOPlayControlSeekBarListener drag = new VOPlayControlSeekBarListener(controls);
    drag.onStartTrackingTouch(bar);
    bar.setProgress(540_000);
    drag.onStopTrackingTouch(bar);
    assertTrue(controls.isSeeking);
  }

  /** Kids Fun (no time shift), City News (time shift) from the player's Channels: pause and play go behind live. */
  @Test
  public void channelSwitchedInThePlayerTakesItsTimeShift() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH103"); // Kids Fun
    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 0); // City News
    resumeAfterPause(player.controls);
    assertTrue(player.controls.isInTimeShift);
  }

  /** Behind live on City News, then Kids Fun and City News again: pause and play go behind live again. */
  @Test
  public void channelSwitchedBackToGoesBehindLiveAgain() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH101"); // City News
    resumeAfterPause(player.controls);
    assertTrue(player.controls.isInTimeShift);
    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 2); // Kids Fun
    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 0); // City News
    resumeAfterPause(player.controls);
    assertTrue(ShadowLog.getLogsForTag("ZTEPlayer").stream().anyMatch(l -> l.msg.startsWith("ZTEPlayer seek to")));
  }

  /** Behind live on City News, its row in Channels shows selected; a tap on it keeps the time shift, asks and plays nothing. */
  @Test
  public void channelPlayedIsSelectedInTheChannels() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH101"); // City News
    resumeAfterPause(player.controls);
    Finger.tap(player.channelsButton);
    View row = Finger.row(player.channelListView, 0); // City News
    assertEquals(row.getResources().getColor(R.color.common_column_bg), ((ColorDrawable) row.findViewById(R.id.ll_channel_item).getBackground()).getColor());
    Object engine = player.playbackController, asked = player.controls.channelCallback;
    Finger.tapRow(player.channelListView, 0);
    assertTrue(player.controls.isInTimeShift);
    assertSame(engine, player.playbackController); // not opened again
    assertSame(asked, player.controls.channelCallback); // nor get_channelbyid asked again
  }

  /** Behind live on City News, the phone turned to landscape, HD picked in Definition: pause and play go behind live again. */
  @Test
  public void definitionPickedBehindLiveGoesBehindLiveAgain() throws Exception {
    VOPlayerFragment player = PlayerControlsTest.turnable().play("CH101"); // City News
    resumeAfterPause(player.controls);
    assertTrue(player.controls.isInTimeShift);
    PlayerPushToBoxTest.turn(9.8f, 0);
    Finger.tapRow(PlayChannelTest.definitions(player), 1); // HD
    resumeAfterPause(player.controls);
    assertTrue("no time-shift seek", ShadowLog.getLogsForTag("ZTEPlayer").stream().anyMatch(l -> l.msg.startsWith("ZTEPlayer seek to")));
  }

  /** Bob's River of Stars, from VOD's Movies, played; City News from the player's Channels: pause and play go behind live. */
  @Test
  public void channelSwitchedInAFilmsPlayerGoesBehindLive() throws Exception {
    MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
    View movie = PlayerPushToBoxTest.vodTitle(main, 2, "River of Stars", DetilMovieFragment.class).getView(); // Movies
    PhoneScreen.waitFor(() -> movie.findViewById(R.id.movie_info_download).isEnabled()); // the play authorisation answered
    Finger.tap(movie.findViewById(R.id.movie_info_play));
    VOPlayerFragment player = PlayerPushToBoxTest.fullScreen(main);
    PhoneScreen.waitFor(() -> !ChannelDataManager.getInstance().getChannelList().isEmpty()); // the login's channel list, which Channels lists
    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 0); // City News
    resumeAfterPause(player.controls);
    assertTrue("no time-shift seek", player.controls.isInTimeShift);
  }

  /** The play button tapped after a pause of 20 s. */
  static void resumeAfterPause(VOPlayControlFragment controls) {
    // the engine refuses its licence and never plays, so the user's pause is dated here
    controls.mLastPauseTime = ServerTime.getDate().getTime() - 20_000;
    ShadowLog.clear();
    controls.playPauseButton.performClick();
  }
}
