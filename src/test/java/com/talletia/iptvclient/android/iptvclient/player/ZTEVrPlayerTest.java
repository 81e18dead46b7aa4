/*
 * Builds a player through PlayerBuilder, checks that setContainer alone puts a GLSurfaceView first
 * in the container, plays a VR URL and advances the main looper until an error arrives. Exactly
 * one error, "290", is expected.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A VR video gets its surface from the renderer, then the engine refuses it without a licence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZTEVrPlayerTest {
  @Test
  public void vrVideoRendersThenIsRefused() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // With 3 as its argument, the builder yields a player whose container view is a GLSurfaceView,
    // as the assert below checks.
    VideoPlayer player = new PlayerBuilder(activity, 3).build();
    final List<String> errors = new ArrayList<>();
    player.setListener(new VideoPlayer.PlayerListener() {
      @Override
      public void onError(String errorCode, String url) {
        errors.add(errorCode);
      }
    });
    RelativeLayout container = new RelativeLayout(activity);
    player.setContainer(container);
    // The exact class is compared, so a subclass of GLSurfaceView would fail here.
    assertEquals(GLSurfaceView.class, container.getChildAt(0).getClass());

    player.play("http://127.0.0.1:18080/vr/1.mp4");
    // Up to 20 steps of 200 ms of looper time, 4 s in all, since the error only comes after the
    // renderer has made its surface; the loop ends at the first error.
    for (int i = 0; i < 20 && errors.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    // The list must hold exactly one code, so a repeated error also fails.
    assertEquals(List.of("290"), errors);
    player.release();
  }
}
