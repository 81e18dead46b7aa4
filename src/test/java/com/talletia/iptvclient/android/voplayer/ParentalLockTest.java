package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4: in the player of the phone's TV tab, alice (parental PIN 1234) switches to a locked
 * channel from the player's channel list: the PIN is asked, a wrong one is refused and the
 * channel stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ParentalLockTest {
  @Test
  public void wrongPinKeepsLockedChannelOff() throws Exception {
    VOPlayerFragment player = new TvTab().play("CH101");
    // as the main screen's user query and the channel-lock page keep them
    UserSession.getInstance().setLimitPassword("1234");
    HashMap<String, String> locked = new HashMap<String, String>();
    locked.put("104", "1");
    LockedCodeCache.getInstance().setLockedCodes(locked);

    player.channelsButton.performClick();
    player.channelListView.performItemClick(null, 3, 3);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.parental_password)).setText("0000");
    dialog.findViewById(R.id.comm_dialog_positive_button).performClick();

    assertEquals("The parental PIN is wrong",
        ((TextView) dialog.findViewById(R.id.txtvew_show_tips)).getText().toString());
    assertEquals(null, player.currentChannel);
  }
}
