package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.fragments.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Job 32: the subscriptions page lists the user's orders; an order is answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void orderIsAnsweredUnpaid() throws Exception {
        CleanBus.reset();
        // As Splashscreen does at the start, before the main screen.
        com.talletia.androidsdk.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        StandInServer.start();
        ConfigStore.init(RuntimeEnvironment.getApplication());
        ConfigStore.save("SubscribeProductCode", "PKG_SPORT");
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        main.showSubscription();
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionFragment page = main.findFragment(SubscriptionFragment.class);
        assertNotNull(page);
        View empty = page.getView().findViewById(R.id.txt_empty);
        for (int i = 0; i < 200 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());

        page.getView().findViewById(R.id.btn_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getWindow().findViewById(R.id.more_logout_dialog_ok).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String answer = ShadowToast.getTextOfLatestToast();
        assertNotNull(answer);
        assertTrue(answer, answer.contains("unpaid"));
    }
}
