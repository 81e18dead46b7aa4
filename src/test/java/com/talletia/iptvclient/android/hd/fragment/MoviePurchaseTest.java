package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Play on a movie sold in a product offers its product to buy; it is paid,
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
        OrderPopupWindow order = TabletScreen.order();
        View product = TabletScreen.product(order); // Movie Pass, bought per content: it reads the movie's name
        assertEquals("Steel Harbour", ((TextView) product.findViewById(R.id.product_describe)).getText().toString());
        Finger.tap(product.findViewById(R.id.order_btn));
        // pressed without running the looper: the payment's answer may come in while it runs
        order.getContentView().findViewById(R.id.step_two_btn_confirm).performClick();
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
