package com.talletia.iptvclient.android.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Splashscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/** The start on a tablet: after the splash and the guest login the tablet's main screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletStartTest {

    @Test
    public void splashOpensTheTabletMainScreen() throws Exception {
        StandInServer.start();
        // a debug build: the splash leaves the process-wide crash handler alone
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();

        // the stand-in offers a newer version; the user answers "Later"
        AlertDialog upgrade = null;
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (upgrade == null && ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog) {
                upgrade = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                upgrade.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertEquals(MainActivityHD.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivityHD> main = Robolectric.buildActivity(MainActivityHD.class, next).setup();
        assertNotNull(main.get().findViewById(R.id.hd_main_container));
        // the screen leaves the event bus as it does when it closes
        main.pause().stop().destroy();
    }
}
