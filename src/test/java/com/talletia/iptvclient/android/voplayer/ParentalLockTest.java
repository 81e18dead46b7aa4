package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J4: switching to a locked channel in the player asks for the parental PIN; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParentalLockTest {
  @Test
  public void wrongPinKeepsLockedChannelOff() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    AppContext.setContext(activity.getApplication());
    UserSession.getInstance().setLimitPassword("1234");
    HashMap<String, String> locked = new HashMap<String, String>();
    locked.put("2", "2");
    LockedCodeCache.getInstance().setLockedCodes(locked);
    ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
    for (int i = 1; i <= 2; i++) {
      channels.add(ChannelItem.fromJson(new JSONObject()
          .put("id", String.valueOf(i)).put("channelname", "Channel " + i)
          .put("playurl", "http://127.0.0.1:18080/live/" + i + ".m3u8")));
    }
    ChannelDataManager.getInstance().setChannelList(channels);
    FrameLayout container = new FrameLayout(activity);
    container.setId(android.R.id.custom);
    activity.setContentView(container);
    VOPlayerFragment player = new VOPlayerFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, player).commitNow();

    player.showChannelList();
    player.channelListView.performItemClick(null, 1, 1);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.parental_password)).setText("0000");
    dialog.findViewById(R.id.comm_dialog_positive_button).performClick();

    assertEquals("The parental PIN is wrong",
        ((TextView) dialog.findViewById(R.id.txtvew_show_tips)).getText().toString());
    assertNull(player.currentChannel);
    assertNull(player.playbackController);
    activity.getSupportFragmentManager().beginTransaction().remove(player).commitNow();
  }
}
