package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Job 33 of the tablet: the mine side menu; rows that need a login ask a guest to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MineLeftMenuFragmentTest {

    @Test
    public void guestIsAskedToLogInForFavouritesAndReachesSettings() throws Exception {
        // nobody is logged in (an earlier test may have left a session)
        StandInServer.start();
        LoginManager sdk = LoginManager.getInstance();
        sdk.logout();
        for (int i = 0; i < 200 && sdk.isLoggedIn(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MineLeftMenuFragment menu = new MineLeftMenuFragment();
        final int[] chosen = {-1};
        menu.listener = new MineLeftMenuFragment.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                chosen[0] = position;
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        ListView rows = activity.findViewById(R.id.mine_left_list);
        assertEquals(7, rows.getAdapter().getCount());

        rows.performItemClick(null, 2, 2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertEquals(-1, chosen[0]);

        Thread.sleep(600);
        rows.performItemClick(null, 4, 4);
        assertEquals(4, chosen[0]);
        assertEquals(4, menu.selectedIndex);
    }
}
