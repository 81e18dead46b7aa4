/*
 * A guest logged in on a large landscape tablet opens the fourth main tab, and its side menu is
 * checked. The menu has seven rows, tapping the third row shows a dialog, and tapping the fifth
 * row puts the settings fragment in the mine content container.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab's side menu; rows that need a login ask a guest to log in,
 * the settings row shows the settings beside the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MineLeftMenuFragmentTest {

    @Test
    public void guestIsAskedToLogInForFavouritesAndReachesSettings() throws Exception {
        TabletScreen screen = new TabletScreen("guestphone", "guest");
        MainFragmentHD main = screen.tab(3);
        MineFragmentHD mine = main.findFragment(MineFragmentHD.class);
        ListView rows = mine.getView().findViewById(R.id.mine_left_list);
        // Seven pins the menu's row count; adding or removing a row breaks this check and shifts
        // the indexes 2 and 4 used below.
        assertEquals(7, rows.getAdapter().getCount());

        Finger.tapRow(rows, 2);
        // The latest dialog is taken as the login prompt, so the assertion only proves that some
        // dialog appeared.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);

        // Waits 600 ms of wall-clock time, not looper time, before the second row is tapped.
        Thread.sleep(600);
        Finger.tapRow(rows, 4);
        // The settings fragment is looked up by its container id in the mine fragment's child
        // manager, which finds whatever that container holds now.
        Fragment shown = mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container);
        assertTrue(shown instanceof SettingFragmentHD);
        screen.close();
    }
}
