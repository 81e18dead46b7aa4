/*
 * Wraps ZTEPlayer in a VideoPlayer inside a bare activity, using the WindowSurfaceView shadow for
 * its surface. Every status and error callback is recorded as a string, one URL is played, and the
 * main looper is run once. The test expects exactly one callback, error 290 with that URL, and a
 * player left not playing in state -1.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The ZTE engine opens a stream once its video surface is there; the open ends in its licence
 * refusal (event 290), reported as the player's error, and nothing plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = WindowSurfaceView.class)
public class ZTEPlayerTest {
  @Test
  public void openEndsInLicenceRefusal() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RelativeLayout screen = new RelativeLayout(activity);
    activity.setContentView(screen);
    // setContainer comes before play, so the engine has its video surface when the open starts.
    VideoPlayer player = new VideoPlayer(new ZTEPlayer(activity));
    player.setContainer(screen);
    // Status and error callbacks share one list in arrival order, so the exact-list assert also
    // proves no status change came before or after the error.
    final List<String> heard = new ArrayList<>();
    player.setListener(new VideoPlayer.PlayerListener() {
      @Override
      public void onStatusChanged(int status) {
        heard.add("state " + status);
      }

      @Override
      public void onError(String errorCode, String url) {
        heard.add("error " + errorCode + " " + url);
      }
    });

    player.play("http://127.0.0.1:18080/live/1.m3u8");
    // idle runs everything queued on the main looper, including callbacks the engine posts, before
    // the list is read.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of("error 290 http://127.0.0.1:18080/live/1.m3u8"), heard);
    assertFalse(player.isPlaying());
    // The refusal leaves getState at -1 as well as reporting it through the listener.
    assertEquals(-1, player.getState());
    player.release();
  }
}
