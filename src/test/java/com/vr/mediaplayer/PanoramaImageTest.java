/*
 * Builds a ZTEVRPlayer of player type 1 from a Robolectric activity and starts rendering into a
 * GLSurfaceView with null as the second argument. It then checks the player reports ready with no
 * panoramic URI, and not ready after stopRendering.
 */
package com.vr.mediaplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A panoramic still player needs no engine; with no image URL set it asks for no image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PanoramaImageTest {
  @Test
  public void stillPlayerRendersWithoutEngine() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ZTEVRPlayer still = ZTEVRPlayer.createBuilder(activity).setPlayerType(1).build();

    still.startRendering(new GLSurfaceView(activity), null);
    // Runs anything startRendering posted to the main looper before isReady is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(still.isReady());
    assertNull(still.getPanoramicUri());

    still.stopRendering();
    assertFalse(still.isReady());
  }
}
