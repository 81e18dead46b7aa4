package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.talletia.androidsdk.common.ServerTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J2: a live channel of the phone's TV tab, paused 10 s ago, resumes 10 s behind live in time
 * shift; a drag of the seek bar then seeks within the time shift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class TimeShiftTest {
  @Test
  public void resumeAfterPausePlaysBehindLive() throws Exception {
    VOPlayControlFragment controls = new TvTab().play("CH101").controls;
    assertTrue(controls.isLive && controls.isTimeShift);

    controls.mLastPauseTime = ServerTime.getDate().getTime() - 10_000;
    controls.playPauseButton.performClick();
    assertEquals(30 * 60 * 1000 - 10_000, controls.mSeekWhenPrepared, 1000);
    assertTrue(controls.isInTimeShift);

    SeekBar bar = controls.progressSeekBar;
    bar.setMax(600_000);
    VOPlayControlSeekBarListener drag = new VOPlayControlSeekBarListener(controls);
    drag.onStartTrackingTouch(bar);
    bar.setProgress(540_000);
    drag.onStopTrackingTouch(bar);
    assertTrue(controls.isSeeking);
  }
}
