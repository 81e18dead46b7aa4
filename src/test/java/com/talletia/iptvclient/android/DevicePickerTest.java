package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/** Find the boxes and pick one in the device picker; a search that finds none ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevicePickerTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own box, which
     * stopBox stops afterwards.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Study", "uuid:stb-pick", "00:11:22:33:44:01", 1900);

    /**
     * Runs even when a test fails, so the box of one test does not stay up while the next test
     * starts its own.
     */
    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void findsNoneThenPicksTheBox() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // Set before start so the box answers no search until the test switches it on.
        box.switchedOn = false;
        box.start();
        SearchReset.manager().reset(); // no box chosen yet
        // A bare set-up activity gives the popup a decor view to anchor to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DevicePickerPopup popup = new DevicePickerPopup(activity);
        popup.showPopup(activity.getWindow().getDecorView());
        View refresh = popup.getContentView().findViewById(R.id.refresh_llayout);

        // the only box is off: the search times out and the list stays empty
        refresh.performClick();
        // Await.until polls the popup's scanning flag; it clears only once the search has timed
        // out.
        Await.until(() -> !popup.scanning);
        assertTrue(popup.devices.isEmpty());
        Await.until(() -> "Scan".equals(popup.scanText.getText().toString()));

        box.switchedOn = true;
        SearchReset.manager(); // the next search may start at once
        refresh.performClick();
        // position returns -1 until an entry with the box's UDN is in the list.
        Await.until(() -> position(popup) >= 0);
        // The row is clicked by position with a null view and id 0, so the result depends only on
        // the position found above.
        popup.stbList.performItemClick(null, position(popup), 0);

        Device current = DeviceManager.getInstance().getCurrentDevice();
        assertNotNull(current);
        assertEquals(box.udn, current.getUDN());
        // The box sets userDeviceId only after the pick reaches it, which shows the choice went to
        // the box and not only to DeviceManager.
        Await.until(() -> box.userDeviceId != null);
    }

    @Test
    public void closedDuringASearchSearchesAgainWhenReopened() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        box.switchedOn = false;
        box.start();
        SearchReset.manager().reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DevicePickerPopup popup = new DevicePickerPopup(activity);
        popup.showPopup(activity.getWindow().getDecorView());
        popup.getContentView().findViewById(R.id.refresh_llayout).performClick();
        popup.dismiss(); // closed while it searches
        Thread.sleep(1500); // that search ends, finding nothing

        box.switchedOn = true;
        SearchReset.manager();
        // The same popup instance is shown again, so any state left by the closed search would
        // block this second search.
        popup.showPopup(activity.getWindow().getDecorView());
        popup.getContentView().findViewById(R.id.refresh_llayout).performClick();
        Await.until(() -> position(popup) >= 0);
    }

    /**
     * Linear search over the popup's list by the box's UDN, returning the first matching index or
     * -1 when none matches; box.udn is the receiver of equals, so an entry with a null UDN does
     * not throw.
     */
    private int position(DevicePickerPopup popup) {
        for (int i = 0; i < popup.devices.size(); i++) {
            if (box.udn.equals(popup.devices.get(i).getUDN())) return i;
        }
        return -1;
    }
}
