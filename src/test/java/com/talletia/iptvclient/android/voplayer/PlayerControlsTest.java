package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J3: dragging the volume bar sets the music volume; the brightness bar sets the window's brightness. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerControlsTest {
  @Test
  public void volumeAndBrightnessFollowTheBars() {
    ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = screen.get();
    VOPlayControlFragment controls = new VOPlayControlFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, controls).commitNow();

    VolumeSeekBarListener volume = new VolumeSeekBarListener(controls);
    volume.onStartTracking(controls.volumeBar);
    volume.onProgressChanged(controls.volumeBar, 7, true);
    AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    new BrightnessSeekBarListener(controls).onProgressChanged(controls.brightnessBar, 100, true);
    assertEquals(130f / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
    screen.pause().stop().destroy();
  }
}
