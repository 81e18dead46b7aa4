package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.iptvclient.player.PlayerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J2: live TV paused for 10 s resumes 10 s behind live, in time shift; paused longer than the window, at live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeShiftTest {
  @Test
  public void resumeAfterPausePlaysBehindLive() {
    ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = screen.get();
    VOPlayControlFragment controls = new VOPlayControlFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, controls).commitNow();
    controls.setPlayer(new PlayerBuilder(activity, 2).build());
    controls.isLive = true;
    controls.isTimeShift = true;
    controls.mDefaultTimeShift = 30 * 60 * 1000;

    controls.mLastPauseTime = ServerTime.getDate().getTime() - 10_000;
    controls.playPauseButton.performClick();
    assertEquals(30 * 60 * 1000 - 10_000, controls.mSeekWhenPrepared, 1000);
    assertTrue(controls.isInTimeShift);

    controls.isInTimeShift = false;
    controls.mLastPauseTime = ServerTime.getDate().getTime() - 31 * 60 * 1000;
    controls.playPauseButton.performClick();
    assertEquals(0, controls.mSeekWhenPrepared);
    assertFalse(controls.isInTimeShift);
    screen.pause().stop().destroy();
  }
}
