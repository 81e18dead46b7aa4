package com.talletia.iptvclient.android.voplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.MainFragment;
import com.talletia.iptvclient.android.fragments.Phone2;
import com.talletia.iptvclient.android.fragments.TvFragmentNew;

import java.util.function.Supplier;

/** The phone's TV tab, alice logged in on the stand-in server, and the player its play button opens. */
final class TvTab {
  final MainActivityNew main;
  final TvFragmentNew tv;

  TvTab() throws Exception {
    main = Phone2.mainAsAlice();
    MainFragment tabs = waitFor(() -> main.findFragment(MainFragment.class));
    waitFor(() -> tabs.getView() != null);
    tabs.selectTab(1);
    tv = (TvFragmentNew) waitFor(() -> tabs.getCurrentTab() instanceof TvFragmentNew ? tabs.getCurrentTab() : null);
    waitFor(() -> tv.getView() != null);
  }

  /** Picks the channel and taps the mini player's play button: the player it opens. */
  VOPlayerFragment play(String channelCode) throws InterruptedException {
    tv.selectChannel(channelCode, false);
    tv.getView().findViewById(R.id.imgvew_play).performClick();
    VOPlayerFragment player = waitFor(() -> (VOPlayerFragment) tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
    waitFor(() -> player.getView() != null);
    return player;
  }

  static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      T value = probe.get();
      if (value != null && !Boolean.FALSE.equals(value)) {
        return value;
      }
      Thread.sleep(30);
    }
    throw new AssertionError("timed out");
  }
}
