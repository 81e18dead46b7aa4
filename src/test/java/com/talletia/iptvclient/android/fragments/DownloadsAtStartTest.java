package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/**
 * A box on the network when the phone starts is handed the downloads once picked
 * (not before), so the series page, once it plays, asks for the series' own
 * downloads and counts them. A class of its own: the box must answer the app's first search of the run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class DownloadsAtStartTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Study", "uuid:stb-start", "00:11:22:33:44:58", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void boxFoundAtStartAndPickedLetsTheSeriesPageCountItsDownloads() throws Exception {
        box.start();
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SDKDownloadMgr.getInstance().release();
        // an episode of The Lighthouse downloaded before, kept among the series downloads (type 2)
        DownloadItem episode = new DownloadItem("S001E01");
        episode.properties.put("headID", "S001");
        episode.properties.put("status", SDKDownloadMgr.STATUS_DONE);
        SDKDownloadMgr.getInstance().updateItem(2, episode);

        PhoneScreen.menuRow(main, STBMgrFragment.class);
        STBMgrFragment boxes = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
        ListView list = PhoneScreen.waitFor(() -> boxes.getView()).findViewById(R.id.lv_stblist);
        PhoneScreen.waitFor(() -> list.getCount() == 1); // found by the start's search
        Thread.sleep(500); // a user sent on finding it would have come by now
        assertNull("a box not picked was told the user", box.user);
        Finger.tapRow(list, 0);
        PhoneScreen.waitFor(() -> DownloadHelper.isAvailable()); // the box took the downloads
        assertEquals("alice", box.user);
        main.onBackPressed(); // back to the main screen

        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        Finger.tap(HomePageTest.cell(home.dynamicLayout, 1, 0)); // The Lighthouse
        DetailSeriesFragment series = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> series.dataLoaded && series.programList.size() == 6);

        View page = series.getView();
        Finger.tap(page.findViewById(R.id.series_info_play));
        PhoneScreen.waitFor(() -> series.downloadReady && series.downloadPending);
        assertEquals("1 episodes in downloads", ((Button) page.findViewById(R.id.series_info_download)).getText().toString());
    }
}
