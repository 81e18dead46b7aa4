package com.talletia.iptvclient.android.iptvclient.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J6: opening a stream on the ZTE engine ends in its licence refusal (event 290) and the error path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZTEPlayerTest {
  @Test
  public void openEndsInLicenceRefusal() {
    ZTEPlayer engine = new ZTEPlayer(RuntimeEnvironment.getApplication());
    VideoPlayer player = new VideoPlayer(engine);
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
    engine.openMedia(); // what the handler does once a surface is there
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of("error 290 http://127.0.0.1:18080/live/1.m3u8"), heard);
    assertFalse(player.isPlaying());
    assertEquals(-1, player.getState());
    player.release();
  }
}
