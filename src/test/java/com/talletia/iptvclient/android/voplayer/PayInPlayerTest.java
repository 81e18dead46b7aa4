package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.fragments.HomePageTest;
import com.talletia.iptvclient.android.fragments.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A paid channel played from the phone's TV tab, or switched to in the player's channel list
 * (which lists each channel once), shows the player's pay tip instead of the video; buying from
 * it is answered unpaid, so the tip stays and nothing plays; the control bar's play/pause and
 * seek bar then do nothing, as no player is held.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class PayInPlayerTest {
  @Test
  public void unpaidOrderKeepsPayTip() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH102");
    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertNull(player.playbackController);
    Finger.tap(player.controls.playPauseButton); // no player yet: nothing happens
    SeekBar bar = player.controls.progressSeekBar; // nor does the seek bar, touched at 2/3, then 1/3
    Finger.touch(bar, bar.getWidth() * 2 / 3f, bar.getHeight() / 2f);
    Finger.touch(bar, bar.getWidth() / 3f, bar.getHeight() / 2f);

    player.payTipView.performClick();
    OrderPopupWindow order = PhoneScreen.order();
    Finger.tap(PhoneScreen.product(order).findViewById(R.id.order_btn));
    order.getContentView().findViewById(R.id.step_two_btn_confirm).performClick(); // Pay
    assertEquals(false, player.payTipView.isEnabled()); // the payment is out
    PhoneScreen.waitFor(() -> player.payTipView.isEnabled());

    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertEquals(1, player.contentCount);
    assertNull(player.playbackController);
  }

  @Test
  public void paidChannelPickedInThePlayersListShowsThePayTip() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH101"); // City News, free
    Finger.tap(player.channelsButton);
    assertEquals(21, player.channelListView.getCount()); // City News, Sport Arena, Kids Fun, Late Cinema, Channel 5 to 21
    Finger.tapRow(player.channelListView, 20); // scrolled to Channel 21, sold in a package
    assertEquals("CH121", player.currentChannel);
    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertNull(player.playbackController); // no engine opens it
    ShadowLog.clear();
    Finger.tap(player.controls.playPauseButton); // City News's player is gone: nothing seeks or resumes
    assertEquals("[]", ShadowLog.getLogsForTag("ZTEPlayer").toString());
  }

  /** Late Cinema, not ordered, from Home's channels row: beside the tip the panel shows its row and programmes. */
  @Test
  public void paidChannelFromHomeShowsItsPanel() throws Exception {
    MainActivityNew main = PhoneScreen.mainAsAlice();
    Finger.tap(HomePageTest.cell((ViewGroup) PhoneScreen.tab(main, 0).getView().findViewById(R.id.ll_recommend_column_view), 1, 3));
    Intent intent = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
    assertEquals("Late Cinema", intent.getStringExtra("programname"));
    VOPlayerFragment player = (VOPlayerFragment) Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get()
        .getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    VOPlayControlFragment controls = player.controls;
    PhoneScreen.waitFor(() -> controls.programView.getText().length() > 0 && controls.channelRows.getChildCount() == 1
        && ((TextView) controls.channelRows.getChildAt(0)).getText().toString().startsWith("Late Cinema  "));
    assertEquals(true, controls.channelRows.isShown() && controls.programView.isShown());
  }
}
