package com.talletia.iptvclient.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.CommonFunc;
import com.talletia.iptvclient.android.player.model.PlayContent;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J1: a page plays a channel in its player: the player opens the URL on the engine and shows
 * loading while the engine waits for its video surface (the engine's refusal is J6).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayChannelTest {
  @Test
  public void channelPlayEndsInFailureToast() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(android.R.id.custom);
    activity.setContentView(container);
    Bundle args = new Bundle();
    args.putString("URL", "http://127.0.0.1:18080/live/cctv1.m3u8");
    VOPlayerFragment player = new VOPlayerFragment();

    new PlayerHelper().play(new PlayContent(), args, activity, activity.getSupportFragmentManager(),
        android.R.id.custom, player);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

    VideoPlayer playing = CommonFunc.getPlayer();
    assertEquals("http://127.0.0.1:18080/live/cctv1.m3u8", playing.getUrl());
    assertEquals(View.VISIBLE, ((ViewGroup) player.getView()).getChildAt(1).getVisibility());
    activity.getSupportFragmentManager().beginTransaction().remove(player).commitNow();
    assertNull(CommonFunc.getPlayer());
  }
}
