/*
 * Covers the downloads page's set-top-box filter, first with no box in use and then after a box is
 * chosen in the box manager. With none, choosing the box filter must toast toast_nostb. The box
 * manager is then refreshed until it lists the one started box, whose row is tapped. The test
 * waits for DownloadHelper to be available and checks that the box recorded the signed-in user.
 * Choosing the filter again must clear allSelected and close the popup.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.stb.StandInSetTopBox;

/**
 * The downloads page's set-top-box filter refuses while no box is used; a box
 * chosen in the box manager is handed the downloads, takes them, and the filter then applies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class StbDownloadFilterTest {

    /**
     * One box per test instance, stopped after each test by stopBox.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Lounge", "uuid:stb-dl", "00:11:22:33:44:21", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void boxFilterWaitsForABoxThatTakesTheDownloads() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        box.start();
        // The manager is reset after the box starts, so no box is in use when the filter is first
        // tried.
        SearchReset.manager().reset();
        PhoneScreen.menuRow(main, DownloadNewFragment.class);
        DownloadNewFragment downloads = PhoneScreen.waitFor(() -> main.findFragment(DownloadNewFragment.class));
        Finger.tap(PhoneScreen.waitFor(() -> downloads.getView()).findViewById(R.id.filter_ivew));
        assertTrue(downloads.filterPopup.isShowing());
        Finger.tap(stbChoice(downloads.filterPopup));
        // The refusal is seen only as a toast with the toast_nostb text.
        PhoneScreen.waitFor(() -> main.getString(R.string.toast_nostb).equals(ShadowToast.getTextOfLatestToast()));

        PhoneScreen.menuRow(main, STBMgrFragment.class);
        STBMgrFragment stb = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
        Finger.tap(PhoneScreen.waitFor(() -> stb.getView()).findViewById(R.id.btn_refresh_stb));
        ListView list = (ListView) stb.getView().findViewById(R.id.lv_stblist);
        // The refresh must discover exactly the one started box before its row 0 is tapped.
        PhoneScreen.waitFor(() -> list.getAdapter().getCount() == 1);
        Finger.tapRow(list, 0);
        PhoneScreen.waitFor(() -> DownloadHelper.isAvailable());
        // The box took the downloads for the signed-in user, recorded as "alice".
        assertEquals("alice", box.user);

        // allSelected is set directly so that choosing the box filter has something to clear.
        downloads.allSelected = true;
        // toggle reopens the filter popup anchored on filter_ivew.
        downloads.filterPopup.toggle(downloads.getView().findViewById(R.id.filter_ivew));
        // This time the choice is clicked directly, and it must close the popup as well as clear
        // allSelected.
        stbChoice(downloads.filterPopup).performClick();
        assertFalse(downloads.allSelected);
        assertFalse(downloads.filterPopup.isShowing());
    }

    /**
     * The box choice is a view inside the popup's content, looked up by id each time it is needed.
     */
    private static android.view.View stbChoice(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.popwin_filter_stb_txtview);
    }
}
