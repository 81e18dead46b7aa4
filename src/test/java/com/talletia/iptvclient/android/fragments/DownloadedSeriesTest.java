/*
 * Seeds two finished episodes of one series into the download manager and follows them through the
 * downloads screens. The downloaded tab must show them as a single row named after the series, and
 * that row must open a series page listing both episodes. Tapping the first episode must start the
 * player with no pay check. Deleting the second in edit mode must leave only the first. The
 * private helper builds each episode with the properties the list groups and plays from.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Two downloaded episodes of a series show as one row of the series; it opens the
 * series' episodes, one plays offline, and a deleted one leaves the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class DownloadedSeriesTest {

    @Test
    public void seriesRowOpensEpisodesThatPlayAndDelete() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // Releases the manager before any item is added, so the start call below begins from a
        // released manager holding only these two episodes.
        SDKDownloadMgr.getInstance().release();
        // Both episodes carry the same head ID and head name, which is why the tab is expected to
        // show one row rather than two.
        episode("S001E01", "Harbour Lights 1");
        episode("S001E02", "Harbour Lights 2");
        SDKDownloadMgr.getInstance().start(1, null);
        // The task list is refreshed on every poll so the count is read anew each time; the wait
        // ends once both type-1 tasks are present.
        PhoneScreen.waitFor(() -> {
            DownloadTaskMgr.getInstance().refreshTaskList();
            return DownloadTaskMgr.getInstance().getTasks(1).size() == 2;
        });

        PhoneScreen.menuRow(main, DownloadNewFragment.class);
        DownloadNewFragment downloads = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class));
        PhoneScreen.waitFor(() -> downloads.getView() != null);
        Finger.tap(downloads.secondTab);
        // Index 1 of the page's fragments is the tab opened by the second-tab tap.
        DownloadedFragment done = (DownloadedFragment) downloads.fragments.get(1);
        PhoneScreen.waitFor(() -> done.getView() != null && done.items.size() == 1);
        View row = PhoneScreen.shownRow((ListView) done.getView().findViewById(R.id.download_list), 0);
        // The row shows the series' head name, not either episode's video name.
        assertEquals("Harbour Lights", ((TextView) row.findViewById(R.id.list_item_name)).getText().toString());
        Finger.tap(row);

        DownloadedTVSeriesFragment series = PhoneScreen.waitFor(() -> main.findFragment(DownloadedTVSeriesFragment.class));
        PhoneScreen.waitFor(() -> series.getView() != null && series.items.size() == 2);
        assertEquals("Harbour Lights", PhoneScreen.text(series.getView(), R.id.title_txt));
        ListView episodes = (ListView) series.getView().findViewById(R.id.list);
        Finger.tap(PhoneScreen.shownRow(episodes, 0));
        Intent player = shadowOf(main).getNextStartedActivity();
        // The extra defaults to true here, so the assertion passes only if the player intent sets
        // it to false explicitly.
        assertEquals(false, player.getBooleanExtra("needauth", true)); // a downloaded copy: no pay check
        assertEquals("Harbour Lights 1", player.getStringExtra("programname"));

        // Edit mode first, then the second episode is ticked, deleted and confirmed; the first
        // episode must be the one left.
        Finger.tap(series.getView().findViewById(R.id.edit_txt));
        Finger.tap(PhoneScreen.shownRow(episodes, 1));
        Finger.tap(series.getView().findViewById(R.id.fl_delete));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        PhoneScreen.waitFor(() -> series.items.size() == 1);
        assertEquals("Harbour Lights 1", series.items.get(0).properties.get("videoName"));
    }

    /** An episode as the series page adds it to the downloads. */
    private static void episode(String code, String name) {
        // The item's key, content code and URL path all use the episode code, and type "1" matches
        // the list number passed to updateItem and to getTasks. The expiry lies far ahead so the
        // copy counts as still valid.
        DownloadItem item = new DownloadItem(code);
        item.properties.put("contentCode", code);
        item.properties.put("videoName", name);
        item.properties.put("headID", "S001");
        item.properties.put("headName", "Harbour Lights");
        item.properties.put("downLoadType", "1");
        item.properties.put("isDrm", "false");
        item.properties.put("expiredDate", "2099.12.31 00:00:00");
        item.properties.put("url", StandInServer.baseUrl() + "/vod/" + code);
        SDKDownloadMgr.getInstance().updateItem(1, item);
    }
}
