package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Mine tab: each row shows its icon, label and arrow; a row tapped opens its page; "Log out"
 * logs the user out and the guest in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class MineTabTest {

    @Test
    public void rowsShowAndFavouritesRowOpensItsPage() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View page = PhoneScreen.mineTab(main).getView();
        assertEquals("alice", PhoneScreen.text(page, R.id.txt_account));
        assertEquals("Log out", PhoneScreen.text(page, R.id.txt_exit_account));
        // Each row holds the ids of the row layout, its icon, its label and its arrow, in that
        // order; labels below pairs with it by index, so both arrays must change together.
        int[][] rows = {
            {R.id.rl_favorite, R.id.favorite_img, R.id.favorite_txt, R.id.favorite_arrow},
            {R.id.rl_history, R.id.history_img, R.id.history_txt, R.id.history_arrow},
            {R.id.rl_setting, R.id.setting_img, R.id.setting_txt, R.id.setting_arrow},
            {R.id.rl_share, R.id.share_img, R.id.share_txt, R.id.share_arrow},
            {R.id.rl_subscription, R.id.subscription_img, R.id.subscription_txt, R.id.subscription_arrow},
            {R.id.rl_parental_contral, R.id.parentalContral_img, R.id.txt_parental_contral, R.id.parental_contral_arrow}};
        String[] labels = {"Favourites", "Continue watching", "Settings", "Set-top boxes", "Subscriptions", "Parental control"};
        for (int i = 0; i < rows.length; i++) {
            View row = page.findViewById(rows[i][0]);
            // Being shown alone would pass for a collapsed row, so a height above zero is required
            // too; the label names the failing row.
            assertTrue(labels[i], row.isShown() && row.getHeight() > 0);
            assertEquals(labels[i], PhoneScreen.text(page, rows[i][2]));
            assertNotNull(labels[i], ((ImageView) page.findViewById(rows[i][1])).getDrawable());
            assertTrue(labels[i], page.findViewById(rows[i][3]).isShown());
        }

        page.findViewById(R.id.rl_favorite).performClick();
        FavoriteNewFragment favourites = PhoneScreen.waitFor(() -> main.findFragment(FavoriteNewFragment.class));
        PhoneScreen.waitFor(() -> favourites.getView() != null);
    }

    @Test
    public void logOutLogsTheGuestIn() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View page = PhoneScreen.mineTab(main).getView();
        Finger.tap(page.findViewById(R.id.rl_exit_account));
        // The latest dialog's button with this id is the one reading OK.
        Button ok = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel);
        assertEquals("OK", ok.getText().toString());
        Finger.tap(ok);
        // The dialog showing after OK is taken to be the loading one; waiting for it to close
        // holds the checks below until the logout has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        PhoneScreen.waitFor(() -> !loading.isShowing());
        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        // The page view taken before the logout is read again, so the test passes only if that
        // same view shows the new text.
        assertEquals("Log in", PhoneScreen.text(page, R.id.txt_account));
        assertEquals(View.GONE, page.findViewById(R.id.buttom_exit).getVisibility());
    }
}
