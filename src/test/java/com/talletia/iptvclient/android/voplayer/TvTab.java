package com.talletia.iptvclient.android.voplayer;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.TvFragmentNew;

/** The phone's TV tab, alice (or another user) logged in on the stand-in server, and the player its play button opens. */
final class TvTab {
  final MainActivityNew main;
  final TvFragmentNew tv;

  TvTab() throws Exception {
    this("alice", "alice123");
  }

  TvTab(String user, String password) throws Exception {
    main = PhoneScreen.mainAs(user, password);
    tv = PhoneScreen.tvTab(main);
  }

  /** Taps the channel's column in the tab strip, then its row, which plays it: the player it opens. */
  VOPlayerFragment play(String channelCode) throws InterruptedException {
    Object before = tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
    Finger.tap(PhoneScreen.channelRow(tv, channelCode).findViewById(R.id.ll_channel_item));
    VOPlayerFragment player = PhoneScreen.waitFor(() -> {
      Object shown = tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
      return shown != before ? (VOPlayerFragment) shown : null; // the one the tap opens, not one played before
    });
    PhoneScreen.waitFor(() -> player.getView() != null);
    return player;
  }
}
