/*
 * Each test builds a fresh main screen with newMain, then reaches a settings page either through
 * showSetting or through a PhoneScreen side-menu row. After clicks the main looper is idled so
 * that fragment transactions and posted work finish before the asserts. Confirmation dialogs are
 * taken as the latest dialog shown. DownloadSettings values are set before the page is built, so
 * the page starts from them.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.SettingFragment;
import com.talletia.iptvclient.android.settings.AboutFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.SettingsFragment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.talletia.iptvclient.android.fragments.SettingStoragePathFragment;
import com.talletia.iptvclient.android.ui.ShSwitchView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * From the settings the about page opens; the cache is cleared after a confirmation;
 * downloads over the mobile network are allowed only after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SettingsPagesTest {

    @Test
    public void aboutOpensAndCacheIsCleared() throws Exception {
        MainActivityNew main = newMain();
        // A 4 KB file in the cache directory; the test expects the storage_empty view to be
        // visible while it exists and gone once the cache is cleared.
        File cached = new File(main.getCacheDir(), "poster.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[4096]);
        out.close();

        main.showSetting();
        // Advancing the looper's clock by 3 s moves past that 2 s window before the first tap
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // taps within 2 s are ignored
        assertEquals(View.VISIBLE, main.findViewById(R.id.storage_empty).getVisibility());
        main.findViewById(R.id.rl_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findFragment(AboutFragmentNew.class));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Looked up again after back, since the about page replaced the settings page in between.
        SettingFragment settings = main.findFragment(SettingFragment.class);
        settings.getView().findViewById(R.id.clear_storage_layout).performClick();
        // The confirm button of the clear dialog has the id more_logout_dialog_ok; only after this
        // click is the cached file expected to be gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals(View.GONE, settings.getView().findViewById(R.id.storage_empty).getVisibility());
    }

    @Test
    public void mobileNetworkDownloadsNeedConfirmation() throws Exception {
        MainActivityNew main = newMain();
        // A permit of 1 means mobile downloads are not allowed: 1, click, still 1, confirm gives 0
        // with the box checked, and a second click gives 1 with the box unchecked.
        DownloadSettings.getInstance().setNetworkPermit(1);
        View page = downloadSettings(main);
        CheckBox permit = (CheckBox) page.findViewById(R.id.settings_permit_check);

        page.findViewById(R.id.settings_permit_layout).performClick();
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit()); // not before the confirmation
        // Only the dialog's positive button moves the permit to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DownloadSettings.getInstance().getNetworkPermit());
        assertEquals(true, permit.isChecked());

        page.findViewById(R.id.settings_permit_layout).performClick(); // turning it off asks nothing
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit());
        assertFalse(permit.isChecked());
    }

    @Test
    public void wifiOnlySwitchAsksBeforeAllowingMobile() throws Exception {
        MainActivityNew main = newMain();
        DownloadSettings.getInstance().setNetworkPermit(1);
        View page = downloadSettings(main);
        ShSwitchView wifiOnly = (ShSwitchView) page.findViewById(R.id.settings_permit_switch);
        // The switch shows on while the permit is 1, so on stands for Wi-Fi only.
        assertEquals(true, wifiOnly.isOn());

        tap(wifiOnly); // off asks first; cancel turns it back on
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_negative_button).performClick();
        assertEquals(true, wifiOnly.isOn());
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit());
        tap(wifiOnly);
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_positive_button).performClick();
        // After confirmation the switch is off and the permit is 0, allowing mobile downloads.
        assertFalse(wifiOnly.isOn());
        assertEquals(0, DownloadSettings.getInstance().getNetworkPermit());
        tap(wifiOnly); // back on at once
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit());
    }

    @Test
    public void downloadsRowHidesOptionsAndPathRowOpensPathPage() throws Exception {
        MainActivityNew main = newMain();
        // Enabled before the page is built, so the row starts checked; the first click turns
        // downloads off and hides the options, and the second turns them back on.
        DownloadSettings.getInstance().setEnabled(true);
        View page = downloadSettings(main);
        page.findViewById(R.id.settings_download_layout).performClick();
        assertFalse(DownloadSettings.getInstance().isEnabled());
        assertFalse(((CheckBox) page.findViewById(R.id.settings_download_check)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.settings_download_options).getVisibility());
        page.findViewById(R.id.settings_download_layout).performClick();
        assertEquals(true, DownloadSettings.getInstance().isEnabled());

        page.findViewById(R.id.settings_path_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Scans the fragments of the settings page's manager and keeps the last path page found;
        // if none is found it stays null and the title lookup throws.
        SettingStoragePathFragment pathPage = null;
        for (android.support.v4.app.Fragment f : main.findFragment(SettingsFragment.class).getFragmentManager().getFragments()) {
            pathPage = f instanceof SettingStoragePathFragment ? (SettingStoragePathFragment) f : pathPage;
        }
        assertEquals(main.getString(R.string.setting_storage_path),
                ((android.widget.TextView) pathPage.getView().findViewById(R.id.title_txt)).getText().toString());
    }

    /**
     * Resets CleanBus and initialises AppContext with the application, passing null as the second
     * argument, before building and setting up the activity, so every test starts from a new main
     * screen.
     */
    private static MainActivityNew newMain() throws Exception {
        CleanBus.reset();
        com.talletia.androidsdk.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        return Robolectric.buildActivity(MainActivityNew.class).setup().get();
    }

    /** The download settings page, from its side menu row. */
    private static View downloadSettings(MainActivityNew main) {
        PhoneScreen.menuRow(main, SettingsFragment.class);
        // Idling completes the fragment transaction the menu row started, so the fragment's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findFragment(SettingsFragment.class).getView();
    }

    /**
     * Sends a down and then an up at (5, 5), 10 ms apart in event time, straight to the view,
     * without Finger's on-screen check. It then idles so that posted work, such as a confirmation
     * dialog, runs before the caller looks for it.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
