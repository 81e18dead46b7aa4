package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24 of the tablet: the locked-channel list shows the channels of the "all" column; a channel
 * is locked from its row with the lock password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TvChannelsLockFragmentHDTest {

    @Test
    public void channelOfTheAllColumnIsLockedFromItsRow() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // the login reads the "all" column's channels and the user's lock password
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                if (!"1234".equals(new UserSession(screen.activity).getLimitPassword())) {
                    return false;
                }
                for (ChannelItem c : ChannelDataManager.getInstance().getChannelList()) {
                    if (!"01".equals(c.getColumnName())) {
                        return false;
                    }
                }
                return true;
            }
        });
        TvChannelsLockFragmentHD page = screen.open(new TvChannelsLockFragmentHD(), new Bundle());
        ListView list = page.getView().findViewById(R.id.tv_lock_lv);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("City News", ((TextView) row.findViewById(R.id.txt_channel_name)).getText().toString());
        assertEquals(R.drawable.btn_unlock, shadowOf(((android.widget.ImageView) row.findViewById(R.id.imgvew_lock)).getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.imgvew_lock).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parental_password)).setText("1234");
        prompt.findViewById(R.id.comm_dialog_positive_button).performClick();
        final View locked = row;
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return shadowOf(((android.widget.ImageView) locked.findViewById(R.id.imgvew_lock)).getDrawable())
                        .getCreatedFromResId() == R.drawable.btn_lock;
            }
        });
        assertEquals(R.drawable.btn_lock, shadowOf(((android.widget.ImageView) row.findViewById(R.id.imgvew_lock)).getDrawable()).getCreatedFromResId());
        screen.close();
    }
}
