/*
 * Drives a VOCommonPlayerImpl under Robolectric through init, listener, view, asynchronous open,
 * start, seek, close and destroy, checking each return code and the events its listener records. A
 * second test pauses playback, sends a Bluetooth A2DP connected broadcast and checks the state is
 * still paused. Events go into one shared list as "ID:param1" strings. awaitEvents pumps the main
 * looper until the list reaches a count, so each events.get(n) assertion depends on the order the
 * events arrive.
 */
package com.telvinex.OSMPPlayerImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;

import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VisualOn Java layer opens a source, plays, seeks and closes, reporting each step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VOPlayerJavaLayerTest {
  /**
   * Each test gets a fresh directory that is removed afterwards; the empty file made in it only
   * gives open a real path.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * JUnit makes a new instance for each test method, so every test starts with an empty list,
   * filled by recorder and read by awaitEvents.
   */
  private final List<String> events = new ArrayList<>();

  @Test
  public void opensPlaysSeeksAndCloses() throws Exception {
    File media = tmp.newFile("clip.mp4");
    VOCommonPlayerImpl player = new VOCommonPlayerImpl();
    VOOSMPInitParam init = new VOOSMPInitParam();
    init.setContext(RuntimeEnvironment.getApplication());
    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.init(VOOSMPType.VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER, init));
    player.setOnEventListener(recorder());
    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.setView(new SurfaceView(RuntimeEnvironment.getApplication())));

    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.open(media.getPath(),
        VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC, VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT,
        new VOOSMPOpenParam()));
    // The asynchronous open may report only after the main looper runs, so this waits for one
    // event before index 0 is read.
    awaitEvents(1);
    assertEquals("VO_OSMP_SRC_CB_OPEN_FINISHED:0", events.get(0));

    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.start());
    assertEquals(VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_PLAYING, player.getPlayerState());
    // setPosition is expected to hand back the position it was given, 5000.
    assertEquals(5000, player.setPosition(5000));
    // The seek reports completion as a second event, so the wait is for two, and index 1 holds it.
    awaitEvents(2);
    assertEquals("VO_OSMP_CB_SEEK_COMPLETE:0", events.get(1));

    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.close());
    assertEquals(VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_STOPPED, player.getPlayerState());
    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.destroy());
  }

  @Test
  public void staysPausedWhenBluetoothAudioConnects() throws Exception {
    VOCommonPlayerImpl player = new VOCommonPlayerImpl();
    VOOSMPInitParam init = new VOOSMPInitParam();
    init.setContext(RuntimeEnvironment.getApplication());
    player.init(VOOSMPType.VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER, init);
    player.setOnEventListener(recorder());
    player.setView(new SurfaceView(RuntimeEnvironment.getApplication()));
    player.open(tmp.newFile("clip.mp4").getPath(), VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC,
        VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT, new VOOSMPOpenParam());
    awaitEvents(1);
    player.start();
    // Pausing first gives the broadcast a paused state it must leave unchanged.
    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.pause());

    // Sends the A2DP connection broadcast with STATE_CONNECTED; any receiver on the application
    // context gets it once the main looper runs.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
    // Under Robolectric, sendBroadcast only queues delivery; idling the main looper delivers it
    // before the state is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(VOOSMPType.VO_OSMP_STATE.VO_OSMP_STATE_PAUSED, player.getPlayerState());
    player.destroy();
  }

  private VOCommonPlayerListener recorder() {
    return new VOCommonPlayerListener() {
      @Override
      public VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object obj) {
        // Only id and param1 are kept, e.g. "VO_OSMP_SRC_CB_OPEN_FINISHED:0"; param2 and obj are
        // dropped.
        events.add(id + ":" + param1);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
      }

      @Override
      public VO_OSMP_RETURN_CODE onVOSyncEvent(VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID id, int p1, int p2, Object obj) {
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
      }
    };
  }

  /**
   * Tries at most 200 passes with 10 ms sleeps, about 2 seconds, and returns quietly on timeout,
   * leaving the next events.get to fail. Each pass idles the main looper so posted callbacks run,
   * then sleeps so other threads can post theirs.
   */
  private void awaitEvents(int count) throws InterruptedException {
    for (int i = 0; i < 200 && events.size() < count; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }
}
