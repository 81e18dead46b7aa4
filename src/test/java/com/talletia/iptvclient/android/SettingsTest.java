package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.SettingFragment;
import com.talletia.iptvclient.android.fragments.VersionUpdateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * The start's version check and the settings' version row ask the upgrade server; the
 * upgrade question, at the start or from the version page's button, opens the app's download page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SettingsTest {

    @Test
    public void versionRowFindsNewerVersionAndUpgradeOpensDownload() throws Exception {
        // At the start (a debug build, storage allowed) the version check finds the newer version:
        // "Upgrade" opens the same download page as the version page's, and the app ends there.
        StandInServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        AlertDialog atStart = com.talletia.iptvclient.android.fragments.PhoneScreen.waitFor(
                () -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        Finger.tap(atStart.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(StandInServer.baseUrl() + "/app/client.apk", shadowOf(splash).getNextStartedActivity().getDataString());
        assertEquals(0, com.talletia.iptvclient.common.uiframe.ActivityCollector.getInstance().getLoginStatus());

        MainActivityNew main = com.talletia.iptvclient.android.fragments.PhoneScreen.mainAsAlice();
        main.showSetting();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findFragment(SettingFragment.class));

        // The page ignores taps within 2 s of the last one (the clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        main.findViewById(R.id.rl_version).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VersionUpdateFragment version = main.findFragment(VersionUpdateFragment.class);
        assertNotNull(version);

        TextView result = (TextView) version.getView().findViewById(R.id.txt_update_result);
        for (int i = 0; i < 200 && result.getText().toString().equals(main.getString(R.string.checking)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("Version "));
        assertEquals(View.VISIBLE, version.getView().findViewById(R.id.btn_update).getVisibility());

        version.getView().findViewById(R.id.btn_update).performClick();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StandInServer.baseUrl() + "/app/client.apk", download.getDataString());
    }
}
