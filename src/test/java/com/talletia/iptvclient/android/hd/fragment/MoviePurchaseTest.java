package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 32 of the tablet: play on a movie sold in a product asks to buy it; the order is confirmed,
 * the EPG answers unpaid and the movie does not play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MoviePurchaseTest {

    @Test
    public void confirmedOrderAnsweredUnpaidDoesNotPlay() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final DetilMovieNewFragmentHD page = screen.movie(1);
        final View play = page.getView().findViewById(R.id.imgvew_play);
        Finger.tap(play);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.activity.getString(R.string.purchase_confirm_msg, "Steel Harbour"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // pressed without running the looper: the order's answer may come in while it runs
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(!play.isEnabled());
        // the play button comes back when the order's answer is in
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return play.isEnabled();
            }
        });
        assertTrue(play.isEnabled());
        assertTrue(!page.hasPaid);
        assertNull(page.vodPlayerFragment);
        screen.close();
    }
}
