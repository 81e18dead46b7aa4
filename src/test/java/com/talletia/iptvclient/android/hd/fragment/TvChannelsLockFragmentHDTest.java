package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24 of the tablet: the parental control page's first tab lists the channels of the "all"
 * column (after the live tab has read its own list), and one is locked from its row with the
 * user's lock password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TvChannelsLockFragmentHDTest {

    @Test
    public void channelOfTheAllColumnIsLockedFromItsRow() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final LiveTvChannelListFragmentHD live = ((LiveTvFragmentHD) screen.tab(0).fragments.get(0)).channelListFragment;
        final UserSession session = new UserSession(screen.activity);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return live.channelList != null && !live.channelList.isEmpty() && "1234".equals(session.getLimitPassword());
            }
        });
        View mine = screen.mineRow(6);
        Finger.tap(mine.findViewById(R.id.lock_first_item));
        TvChannelsLockFragmentHD page = (TvChannelsLockFragmentHD) screen.activity.getSupportFragmentManager()
                .findFragmentByTag("TvChannelsLockFragment");

        ListView list = page.getView().findViewById(R.id.tv_lock_lv);
        assertEquals(21, list.getAdapter().getCount());
        final View row = list.getChildAt(0);
        assertEquals("City News", ((TextView) row.findViewById(R.id.txt_channel_name)).getText().toString());
        final ImageView lock = row.findViewById(R.id.imgvew_lock);
        assertEquals(R.drawable.btn_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());

        Finger.tap(lock);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parental_password)).setText("1234");
        Finger.tap(prompt.findViewById(R.id.comm_dialog_positive_button));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.btn_lock;
            }
        });
        assertEquals(R.drawable.btn_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        screen.close();
    }
}
