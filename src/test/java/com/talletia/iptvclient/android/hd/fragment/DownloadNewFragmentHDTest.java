/*
 * Writes one 2048-byte file into the app's download folder, registers Robolectric file-system
 * stats for that folder, and opens the downloads page. It then waits for the page's space line and
 * checks the used and free figures it prints.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** The downloads page shows the space of the storage the downloads go to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DownloadNewFragmentHDTest {

    @Test
    public void pageShowsTheStorageSpace() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        // one downloaded file of 2 KB in the phone's download folder
        DownloadSettings.getInstance().setStoragePath(0);
        File folder = new File(screen.activity.getFilesDir(), "download");
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, "M001.ts"));
        out.write(new byte[2048]);
        out.close();
        // With Robolectric's 4096-byte blocks, 1024 available blocks make 4 MB, shown as Free: 4.0
        // MB; the 2048 bytes written show as Used: 2.0 KB.
        ShadowStatFs.registerStats(folder, 4096, 1024, 1024);
        screen.open(new DownloadNewFragmentHD(), new Bundle());
        final TextView space = screen.top().findViewById(R.id.download_main_space);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // The test waits on the Used: prefix because the text is not yet set when the page
                // opens.
                return space.getText().toString().startsWith("Used:");
            }
        });
        assertEquals("Used: 2.0 KB      Free: 4.0 MB", space.getText().toString());
        screen.close();
    }
}
