/*
 * Drives the download-storage setting through the screens of a signed-in main activity. It forces
 * the stored type to 0, opens settings from the side menu, taps the storage row, then taps the SD
 * row and confirms the dialog. It checks that the type stays 0 until the positive button is
 * pressed, then becomes 1, and that the page's mark moves from the phone row to the SD row.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the side menu's download settings to the storage page; the SD card is
 * chosen after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class DownloadStorageTest {

    @Test
    public void storagePathChangesAfterConfirmation() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // Sets the phone type first, so the opening check of the phone mark and the later wait for
        // type 1 do not depend on what an earlier test left in the singleton.
        DownloadSettings.getInstance().setStorageType(0);
        PhoneScreen.menuRow(main, SettingsFragment.class);
        SettingsFragment settings = PhoneScreen.waitFor(() -> main.findFragment(SettingsFragment.class));
        PhoneScreen.waitFor(() -> settings.getView() != null);
        settings.getView().findViewById(R.id.settings_storage_layout).performClick();
        DownloadSetStorageFragment storage = PhoneScreen.waitFor(() -> main.findFragment(DownloadSetStorageFragment.class));
        PhoneScreen.waitFor(() -> storage.getView() != null);
        View page = storage.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.storage_phone_mark).getVisibility());

        page.findViewById(R.id.storage_sd_layout).performClick();
        // Tapping the SD row opens a confirmation, and the latest shown dialog is that one, so its
        // positive button is what commits the change.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(0, DownloadSettings.getInstance().getStorageType()); // nothing changes before the confirmation
        confirm.findViewById(R.id.comm_dialog_positive_button).performClick();
        // The test polls for the change instead of asserting at once, and only then checks the
        // marks, which must follow the stored type.
        PhoneScreen.waitFor(() -> DownloadSettings.getInstance().getStorageType() == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.storage_sd_mark).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.storage_phone_mark).getVisibility());
    }
}
