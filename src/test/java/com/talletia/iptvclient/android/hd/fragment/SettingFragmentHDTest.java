package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Job 17 of the tablet: the settings page clears the app's cache once the user confirms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SettingFragmentHDTest {

    @Test
    public void confirmedClearEmptiesTheCache() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        File cacheDir = screen.activity.getApplication().getCacheDir();
        File poster = new File(cacheDir, "poster.png");
        FileOutputStream out = new FileOutputStream(poster);
        out.write(new byte[4096]);
        out.close();

        screen.open(new SettingFragmentHD(), new Bundle());
        assertEquals(View.VISIBLE, screen.top().findViewById(R.id.storage_empty).getVisibility());
        screen.top().findViewById(R.id.clear_storage_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.more_logout_dialog_ok).performClick();
        screen.idle();

        assertFalse(poster.exists());
        screen.close();
    }
}
