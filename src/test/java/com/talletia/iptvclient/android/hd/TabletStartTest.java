package com.talletia.iptvclient.android.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The start on a tablet: after the splash and the guest login the tablet's main screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletStartTest {

    @Test
    public void splashOpensTheTabletMainScreen() throws Exception {
        Intent next = start();

        assertEquals(MainActivityHD.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivityHD> main = Robolectric.buildActivity(MainActivityHD.class, next).setup();
        assertNotNull(main.get().findViewById(R.id.hd_main_container));
        // the screen leaves the event bus as it does when it closes
        main.pause().stop().destroy();
    }

    @Test
    public void switchToMobileDataShowsThePrompt() throws Exception {
        // a new process: nobody logged in yet (the tests of a class share the sandbox's login state)
        ActivityCollector.getInstance().setLoginStatus(0);
        connect(ConnectivityManager.TYPE_WIFI);
        start();

        connect(ConnectivityManager.TYPE_MOBILE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no mobile data prompt", ShadowToast.showedToast("You are using mobile data"));
    }

    /** The device is on a network of the type given and the system sends its connectivity broadcast. */
    private static void connect(int type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The app's start up to the screen the splash opens (the upgrade question answered "Later" when it is asked). */
    private static Intent start() throws Exception {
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
        return next;
    }
}
