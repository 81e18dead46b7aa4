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
import com.talletia.iptvclient.android.fragments.SettingsFragment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Job 22: from the settings the about page opens; the cache is cleared after a confirmation;
 * downloads over the mobile network are allowed only after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SettingsPagesTest {

    @Test
    public void aboutOpensAndCacheIsCleared() throws Exception {
        CleanBus.reset();
        com.talletia.androidsdk.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        File cached = new File(main.getCacheDir(), "poster.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[4096]);
        out.close();

        main.showSetting();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // taps within 2 s are ignored
        assertEquals(View.VISIBLE, main.findViewById(R.id.storage_empty).getVisibility());
        main.findViewById(R.id.rl_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findFragment(AboutFragmentNew.class));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        SettingFragment settings = main.findFragment(SettingFragment.class);
        settings.getView().findViewById(R.id.clear_storage_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals(View.GONE, settings.getView().findViewById(R.id.storage_empty).getVisibility());
    }

    @Test
    public void mobileNetworkDownloadsNeedConfirmation() throws Exception {
        CleanBus.reset();
        com.talletia.androidsdk.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        DownloadSettings.getInstance().setNetworkPermit(1);
        main.showSettings();
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.findFragment(SettingsFragment.class).getView();
        CheckBox permit = (CheckBox) page.findViewById(R.id.settings_permit_check);

        page.findViewById(R.id.settings_permit_layout).performClick();
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit()); // not before the confirmation
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DownloadSettings.getInstance().getNetworkPermit());
        assertEquals(true, permit.isChecked());

        page.findViewById(R.id.settings_permit_layout).performClick(); // turning it off asks nothing
        assertEquals(1, DownloadSettings.getInstance().getNetworkPermit());
        assertFalse(permit.isChecked());
    }
}
