package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The parental control page's first tab lists the channels of the "all"
 * column (after the live tab has read its own list), and one is locked from its row with the
 * user's lock password, then unlocked from it again; the page says which.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TvChannelsLockFragmentHDTest {

    /** Alice's channel locks, once the live tab has read its list: the parental page's first tab. */
    static ListView channelLocks(final TabletScreen screen) throws InterruptedException {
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
        return mine.findViewById(R.id.tv_lock_lv);
    }

    /** Taps the row's lock and enters the PIN; once the lock shows icon, what the page says. */
    static String lockWithPin(TabletScreen screen, final ImageView lock, final int icon) throws InterruptedException {
        Finger.tap(lock);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parental_password)).setText("1234");
        Finger.tap(prompt.findViewById(R.id.comm_dialog_positive_button));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return shadowOf(lock.getDrawable()).getCreatedFromResId() == icon;
            }
        });
        assertEquals(icon, shadowOf(lock.getDrawable()).getCreatedFromResId());
        TabletScreen.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void channelOfTheAllColumnIsLockedFromItsRow() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        ListView list = channelLocks(screen);
        assertEquals(21, list.getAdapter().getCount());
        final View row = list.getChildAt(0);
        assertEquals("City News", ((TextView) row.findViewById(R.id.txt_channel_name)).getText().toString());
        // the programme on air's own start and end (programmes start on the hour), not the time now twice
        String hours = ((TextView) row.findViewById(R.id.txt_channel_current_program_duration)).getText().toString();
        assertTrue(hours, hours.matches("(\\d\\d):00 - (?!\\1)\\d\\d:00"));
        final ImageView lock = row.findViewById(R.id.imgvew_lock);
        assertEquals(R.drawable.btn_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());

        assertEquals("Channel locked", lockWithPin(screen, lock, R.drawable.btn_lock));
        // the lock list read again, the row's next tap (the row takes one tap in 1.5 s) unlocks it
        screen.await(() -> BlockChecker.isLocked("CH101"));
        Thread.sleep(1600);
        assertEquals("Channel unlocked", lockWithPin(screen, lock, R.drawable.btn_unlock));
        screen.close();
    }

    /** Kids Fun, Channel 7 and Channel 12 locked, the list scrolled to its end and back: each shows its lock, and Channel 12's unlocks. */
    @Test
    public void rowsScrolledAwayAndBackShowTheirLocks() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        ListView list = channelLocks(screen);
        for (int row : new int[] {2, 6, 11}) {
            assertEquals("Channel locked", lockWithPin(screen, (ImageView) Finger.row(list, row).findViewById(R.id.imgvew_lock), R.drawable.btn_lock));
            Thread.sleep(1600); // the rows take one tap in 1.5 s
        }
        Finger.row(list, 20);
        Finger.row(list, 0);
        for (int row : new int[] {2, 6, 11}) {
            assertEquals(R.drawable.btn_lock, shadowOf(((ImageView) Finger.row(list, row).findViewById(R.id.imgvew_lock)).getDrawable()).getCreatedFromResId());
        }
        screen.await(() -> BlockChecker.isLocked("CH112")); // the lock list read again, which the tap asks
        assertEquals("Channel unlocked", lockWithPin(screen, (ImageView) Finger.row(list, 11).findViewById(R.id.imgvew_lock), R.drawable.btn_unlock));
        screen.close();
    }
}
