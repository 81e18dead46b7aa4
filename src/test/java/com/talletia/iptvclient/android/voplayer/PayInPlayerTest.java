package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.fragments.Phone2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J5: a paid channel played from the phone's TV tab shows the player's pay tip instead of the
 * video; buying from it is answered unpaid, so the tip stays and nothing plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class PayInPlayerTest {
  @Test
  public void unpaidOrderKeepsPayTip() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH102");
    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertNull(player.playbackController);

    player.payTipView.performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(false, player.payTipView.isEnabled()); // the order is out
    Phone2.waitFor(() -> player.payTipView.isEnabled());

    assertEquals(View.VISIBLE, player.payTipView.getVisibility());
    assertEquals(1, player.contentCount);
    assertNull(player.playbackController);
  }
}
