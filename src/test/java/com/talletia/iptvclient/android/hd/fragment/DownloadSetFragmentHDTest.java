/*
 * Builds the main activity directly, gives internal and external storage their Robolectric stats,
 * and opens the download settings page by posting a fragment event on the default EventBus. The
 * test then opens the storage page, picks the SD card through a confirmation dialog, and checks
 * that the stored path becomes 1. Going back, the settings page must show SD card. The main looper
 * is idled after each event or navigating tap, so pending fragment work runs before views are
 * read.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Download settings; the storage page moves downloads to the SD card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DownloadSetFragmentHDTest {

    @Test
    public void storagePageSwitchesToTheSdCard() {
        AppContext.init(RuntimeEnvironment.getApplication(), null);
        ActivityController<MainActivityHD> controller = Robolectric.buildActivity(MainActivityHD.class).setup();
        MainActivityHD activity = controller.get();
        // Internal storage gets 1024 available 4096-byte blocks (4 MB), while the external files
        // folder gets 2048 (8 MB), the figure the storage page shows for the SD card.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1024, 1024);
        ShadowStatFs.registerStats(activity.getExternalFilesDir(null), 8192, 2048, 2048);
        // Starting from path 0, shown as Internal storage, makes the switch to 1 visible.
        DownloadSettings.getInstance().setStoragePath(0);

        FragmentEvent event = new FragmentEvent();
        event.setFragment(new DownloadSetFragmentHD());
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        TextView path = activity.findViewById(R.id.storage_path);
        assertEquals("Internal storage", path.getText().toString());

        activity.findViewById(R.id.set_storage_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The storage page is the last fragment in the activity's manager after the tap.
        View storage = pages.get(pages.size() - 1).getView();
        assertEquals("Free: 8.0 MB", ((TextView) storage.findViewById(R.id.setting_txt_pathsize_sd)).getText().toString());
        storage.findViewById(R.id.setting_btn_pathsd).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comm_dialog_positive_button).performClick();
        // Path 1 is the SD card; the confirm tap stores it without any looper idle.
        assertEquals(1, DownloadSettings.getInstance().getStoragePath());

        storage.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After going back, the settings page shows the new path.
        assertEquals("SD card", ((TextView) activity.findViewById(R.id.storage_path)).getText().toString());
        // the screen leaves the event bus as it does when it closes
        controller.pause().stop().destroy();
    }
}
