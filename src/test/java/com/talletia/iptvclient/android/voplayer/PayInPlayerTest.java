package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.talletia.iptvclient.common.EpgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J5: buying the content from the player's pay tip; the server answers unpaid, so the tip stays and nothing plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayInPlayerTest {
  @Test
  public void unpaidOrderKeepsPayTip() throws Exception {
    EpgTestSupport.login("alice", "alice123");
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(android.R.id.custom);
    activity.setContentView(container);
    final VOPlayerFragment player = new VOPlayerFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, player).commitNow();
    player.showPayTip("Steel Harbour", "M002");
    player.showLoading();

    player.payTipView.performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(false, player.payTipView.isEnabled()); // the order is out
    EpgTestSupport.await(() -> player.payTipView.isEnabled());

    assertEquals(true, player.payTipView.isEnabled());
    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertEquals(View.GONE, player.loadingView.getVisibility());
    assertEquals(1, player.contentCount);
    activity.getSupportFragmentManager().beginTransaction().remove(player).commitNow();
  }
}
