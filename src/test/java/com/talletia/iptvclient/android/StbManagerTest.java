/*
 * Starts a StandInSetTopBox, opens the set-top-box manager page from the menu, taps refresh and
 * polls until the search fills the list. Tapping the row makes the box the device manager's
 * current device. The row's edit button opens the rename page, and its submit must change the name
 * shown in that same row. The box is started before the search and stopped after each test by
 * stopBox.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.STBChangeNameFragment;
import com.talletia.iptvclient.android.fragments.STBMgrFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.stb.StandInSetTopBox;

/** The set-top-box manager finds the box on the network, uses it and renames it. */
@RunWith(RobolectricTestRunner.class)
public class StbManagerTest {

    /**
     * Each test instance gets its own box, which stopBox stops afterwards; "Bedroom" is the name
     * the row shows until the rename.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-mgr", "00:11:22:33:44:28", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void searchUseAndRenameTheBox() throws Exception {
        CleanBus.reset();
        // The SDK context must point at this test's application before the box search starts.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        box.start();
        // SearchReset clears the busy flag left by an earlier test, so the refresh below starts
        // from an idle manager.
        SearchReset.manager().reset();
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        PhoneScreen.menuRow(main, STBMgrFragment.class);
        STBMgrFragment page = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
        PhoneScreen.waitFor(() -> page.getView());

        Finger.tap(page.getView().findViewById(R.id.btn_refresh_stb));
        final ListView list = (ListView) page.getView().findViewById(R.id.lv_stblist);
        // The list shows what the search found when a box answers, or when the 12 s scan ends.
        for (int i = 0; i < 640 && list.getAdapter().getCount() == 0; i++) {
            // 640 rounds of 25 ms give 16 s, longer than the 12 s scan, so the loop ends either
            // when the box answers or after the scan has surely ended.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one row: the box started above and nothing else.
        assertEquals(1, list.getAdapter().getCount());
        View row = PhoneScreen.shownRow(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.stblist_item_state_online).getVisibility()); // found, not yet used

        // Tapping the row selects the box, and the manager then reports it as current by its UDN.
        Finger.tapRow(list, 0);
        assertEquals(box.udn, DeviceManager.getInstance().getCurrentDevice().getUDN());

        // The row is read again so the assertions see it as drawn after the selection: online
        // hidden, linked shown.
        row = PhoneScreen.shownRow(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.stblist_item_state_online).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.stblist_item_state_linked).getVisibility());
        assertEquals("Bedroom", ((TextView) row.findViewById(R.id.stblist_item_name)).getText().toString());
        Finger.tap(row.findViewById(R.id.stblist_item_edit));
        // The rename page is looked up by its tag in the activity's support fragment manager.
        STBChangeNameFragment rename = (STBChangeNameFragment) main.getSupportFragmentManager().findFragmentByTag("STBChangeNameFragment");
        ((EditText) rename.getView().findViewById(R.id.stb_name_edit)).setText("Kitchen");
        Finger.tap(rename.getView().findViewById(R.id.btn_submit));

        // Rereading the row after submit shows the new name reaches the list without another
        // search.
        row = PhoneScreen.shownRow(list, 0);
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.stblist_item_name)).getText().toString());
    }
}
