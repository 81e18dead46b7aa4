/*
 * Checks the rotating header of a PullToRefreshListView: a half pull turns its image by 45
 * degrees, refreshing starts a 1200 ms spin and reset removes it.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list's pull-to-refresh header turns with the pull and spins while refreshing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullHeaderTest {
  @Test
  public void headerTurnsWithPullAndSpinsWhileRefreshing() {
    PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication(),
        PullToRefreshBase.Mode.PULL_FROM_START);
    LoadingLayout header = list.getHeaderLayout();
    assertTrue(header instanceof RotateLoadingLayout);
    ImageView image = (ImageView) header.findViewById(com.handmark.pulltorefresh.library.R.id.pull_to_refresh_image);

    // The image is given a 40 by 40 size before the pull so the rotation acts on a laid-out view.
    image.layout(0, 0, 40, 40);
    header.onPull(0.5f);
    float[] v = new float[9];
    image.getImageMatrix().getValues(v);
    // For a rotation by angle a the matrix holds cos a at MSCALE_X and sin a at MSKEW_Y, so atan2
    // of them recovers a; a 0.5 pull must give 45 degrees within 0.01.
    assertEquals(45.0, Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])), 0.01);

    header.refreshing();
    RotateAnimation spin = (RotateAnimation) image.getAnimation();
    assertEquals(1200, spin.getDuration());
    header.reset();
    assertEquals(null, image.getAnimation());
  }
}
