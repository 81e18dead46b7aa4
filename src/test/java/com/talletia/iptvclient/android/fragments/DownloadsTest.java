/*
 * Follows a movie from its detail page to the downloaded tab and out again. A movie without an
 * order has its download button disabled, and a tap on it adds no task. A free movie downloads and
 * is listed with the end of its order. Its row plays offline while that order is valid, is refused
 * once a past end is stored on it, and is then deleted in edit mode. A second test ticks every row
 * with select-all and deletes them. The private counter refreshes the task list before each count,
 * so the polls see current tasks.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A movie not ordered does not download; a free one downloaded from its page is listed
 * as downloaded until its order's end and plays offline; once its availability has passed it is
 * refused; then it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class DownloadsTest {

    @Test
    public void downloadPlaysUntilExpiredThenIsDeleted() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SDKDownloadMgr.getInstance().release(); // a manager of an earlier test keeps that test's files folder
        // The unordered movie is opened first; its button is checked disabled and tapped anyway,
        // and a later assertion confirms the tap created no task.
        View unpaid = PhoneScreen.open(main, DetilMovieFragment.newInstance("M004")).getView();
        PhoneScreen.waitFor(() -> "Night Signal".equals(PhoneScreen.text(unpaid, R.id.title_txt)));
        assertFalse(unpaid.findViewById(R.id.movie_info_download).isEnabled());
        unpaid.findViewById(R.id.movie_info_download).performClick();
        View movie = PhoneScreen.open(main, DetilMovieFragment.newInstance("M001")).getView();
        PhoneScreen.waitFor(() -> movie.findViewById(R.id.movie_info_download).isEnabled()); // the play authorisation answered
        com.talletia.iptvclient.android.Finger.tap(movie.findViewById(R.id.movie_info_download));
        PhoneScreen.waitFor(() -> "In downloads".equals(PhoneScreen.text(movie, R.id.movie_info_download))); // at once, as the series page
        // Polls until exactly one type-1 task for this movie is present.
        PhoneScreen.waitFor(() -> finished("M001") == 1);
        assertEquals(null, DownloadTaskMgr.getInstance().getTask("M004")); // its tap added nothing

        // an end kept from before: the downloads page reads it again from the movie's order
        DownloadTaskMgr.getInstance().updateOrderEndTime(DownloadTaskMgr.getInstance().getTasks(1, "M001").get(0), "2001.01.01 00:00:00");
        main.showDownload();
        DownloadNewFragment downloads = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class));
        PhoneScreen.waitFor(() -> downloads.getView() != null);
        downloads.secondTab.performClick();
        DownloadedFragment done = (DownloadedFragment) downloads.fragments.get(1);
        PhoneScreen.waitFor(() -> done.getView() != null && done.items.size() == 1);
        // The label is polled because the re-read end comes back after the list first shows.
        PhoneScreen.waitFor(() -> "Available until 99/01/01".equals(PhoneScreen.text(done.adapter.getView(0, null, null), R.id.list_item_expired)));
        View row = done.adapter.getView(0, null, null);
        assertEquals("River of Stars", PhoneScreen.text(row, R.id.list_item_name));

        row.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        // The toast text is the failure message, so a missing intent reports why the player was
        // not started.
        assertNotNull(ShadowToast.getTextOfLatestToast(), player);
        assertEquals(false, player.getBooleanExtra("needauth", true)); // a downloaded copy: no pay check

        // This time the past end is written on the task built from the list's own item, and the
        // tap must show the expiry toast and launch nothing.
        DownloadTaskMgr.getInstance().updateOrderEndTime(new DownloadTask(done.items.get(0)), "2001.01.01 00:00:00");
        done.adapter.getView(0, null, null).performClick();
        PhoneScreen.waitFor(() -> "Sorry, this order has expired".equals(ShadowToast.getTextOfLatestToast()));
        // A null next activity proves the refused tap started no player.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Edit mode, tick the row, delete, confirm the dialog; the list must empty and the count
        // must fall to zero.
        downloads.getView().findViewById(R.id.bookmark_edit_llayout).performClick();
        done.adapter.getView(0, null, null).performClick();
        downloads.getView().findViewById(R.id.bookmark_delete_flayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok).performClick();
        PhoneScreen.waitFor(() -> done.items.isEmpty());
        PhoneScreen.waitFor(() -> finished("M001") == 0);
    }

    @Test
    public void selectAllFromNoneSelectsTheTabsDownloads() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SDKDownloadMgr.getInstance().release(); // a manager of an earlier test keeps that test's files folder
        View movie = PhoneScreen.open(main, DetilMovieFragment.newInstance("M001")).getView();
        PhoneScreen.waitFor(() -> movie.findViewById(R.id.movie_info_download).isEnabled());
        com.talletia.iptvclient.android.Finger.tap(movie.findViewById(R.id.movie_info_download));
        PhoneScreen.waitFor(() -> finished("M001") == 1);
        main.showDownload();
        DownloadNewFragment downloads = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class));
        PhoneScreen.waitFor(() -> downloads.getView() != null);
        com.talletia.iptvclient.android.Finger.tap(downloads.secondTab);
        DownloadedFragment done = (DownloadedFragment) downloads.fragments.get(1);
        PhoneScreen.waitFor(() -> done.getView() != null && done.items.size() == 1);

        com.talletia.iptvclient.android.Finger.tap(downloads.getView().findViewById(R.id.bookmark_edit_llayout));
        // With no row ticked, select-all ticks all of this tab's rows, and its label turns to the
        // deselect text.
        com.talletia.iptvclient.android.Finger.tap(downloads.getView().findViewById(R.id.selected_all_txtvew)); // no row ticked yet
        assertEquals("Deselect all", PhoneScreen.text(downloads.getView(), R.id.selected_all_txtvew));
        com.talletia.iptvclient.android.Finger.tap(downloads.getView().findViewById(R.id.bookmark_delete_flayout));
        com.talletia.iptvclient.android.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        // A count of zero shows that the select-all tick reached the movie's download, since no
        // row was ticked by hand.
        PhoneScreen.waitFor(() -> finished("M001") == 0);
    }

    /**
     * Refreshes the task list, then counts the type-1 tasks for one content code; in these tests
     * that gives 0 or 1.
     */
    private static int finished(String contentCode) {
        DownloadTaskMgr.getInstance().refreshTaskList();
        return DownloadTaskMgr.getInstance().getTasks(1, contentCode).size();
    }
}
