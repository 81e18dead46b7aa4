package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J3: in the player of the phone's TV tab, the volume bar dragged to its top sets the music volume
 * to its top; the brightness bar dragged to its bottom sets the window to its dimmest.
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

  private static void drag(View bar, float y) {
    long now = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, y, 0));
  }
}
