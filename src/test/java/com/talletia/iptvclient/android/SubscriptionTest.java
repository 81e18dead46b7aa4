/*
 * Logs in as alice, opens the subscriptions page from the Mine tab and waits until its empty label
 * is visible. It then taps Order, checks the confirm dialog names product P200, confirms, and
 * waits for the order's answer as a toast containing "unpaid".
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab's subscriptions row lists alice's orders (none); its Order button offers
 * the product the portal names, and the order is answered unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SubscriptionTest {

    @Test
    public void orderIsAnsweredUnpaid() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_subscription).performClick();
        SubscriptionFragment page = PhoneScreen.waitFor(() -> main.findFragment(SubscriptionFragment.class));
        // The page's view may not exist yet when the fragment is found; a missing view gives null
        // here instead of a NullPointerException.
        View empty = PhoneScreen.waitFor(() -> page.getView() == null ? null : page.getView().findViewById(R.id.txt_empty));
        // Waiting for the label to be visible, not merely present, holds the Order tap until the
        // page shows alice's empty order list.
        PhoneScreen.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        page.getView().findViewById(R.id.btn_subscribe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question text must name P200, the product the portal gives.
        assertEquals("Order the product P200?", ((TextView) dialog.findViewById(R.id.common_confirm_dlg_content)).getText().toString());
        // The OK button is found by the id the confirm dialog's layout uses.
        dialog.findViewById(R.id.more_logout_dialog_ok).performClick();
        // The order's answer arrives later, so the toast is awaited rather than read at once.
        String answer = PhoneScreen.waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertTrue(answer, answer.contains("unpaid"));
    }
}
