/*
 * Two tests. The first runs under plain Application: it starts one box, searches until the device
 * manager has found it, then shows BindStbPopup for that box and checks that Pair makes it the
 * current device and that the box records a paired id. The second runs in TestBaseApp as bob:
 * Boathouse is found and chosen on the Set-top boxes page, then a scan result naming Shed, which
 * is never started, opens the popup. Pair must then report the device offline and leave Boathouse
 * unpaired. Both boxes are stopped after every test.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.QRCodeScanGuideActivity;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.app.TestBaseApp;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.STBMgrFragment;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.stb.StandInSetTopBox;

/**
 * Pair this phone with the box whose code was scanned (BindStbPopup); a scanned box that is
 * not on the network pairs none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PairBoxTest {

    /**
     * Fields, so stopBox can stop both after either test.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Hall", "uuid:stb-pair", "00:11:22:33:44:02", 1900);
    private final StandInSetTopBox boathouse = new StandInSetTopBox("Boathouse", "uuid:stb-boathouse", "00:11:22:33:44:04", 1900);

    @After
    public void stopBox() {
        box.stop();
        boathouse.stop();
    }

    @Test
    public void pairsTheScannedBox() throws Exception {
        box.start();
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // The manager is one shared instance, so it is reset before this search.
        final DeviceManager manager = SearchReset.manager();
        manager.reset();
        manager.searchDevices();
        // Waits until the box's UDN is among the found devices; the popup is only shown once the
        // manager knows the box.
        Await.until(() -> manager.getDevices().stream().anyMatch(d -> box.udn.equals(d.getUDN())));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup's callback hands its data straight to manager.pair, so tapping Pair drives the
        // manager directly.
        BindStbPopup popup = new BindStbPopup(activity, box.udn, "user42", data -> manager.pair(data));
        popup.showWithDim(activity.getWindow().getDecorView());
        // The user id shown is the one passed to the popup.
        assertEquals("user42", ((TextView) popup.getContentView().findViewById(R.id.txt_userid)).getText().toString());
        popup.getContentView().findViewById(R.id.txt_pair).performClick();

        // Pairing finishes later, so the test waits for a current device before asserting.
        Await.until(() -> manager.getCurrentDevice() != null);
        assertEquals(box.udn, manager.getCurrentDevice().getUDN());
        // A non-null paired id shows the pairing request reached the box.
        assertNotNull(box.pairedDeviceId);
    }

    /**
     * Bob, with Boathouse chosen on the Set-top boxes page, scans the code of Shed, a box that is not
     * on the network: Pair pairs no box and the manager reports that it has none to pair.
     */
    @Test
    @Config(application = TestBaseApp.class) // the app the page tests run in
    public void scannedBoxOffTheNetworkPairsNone() throws Exception {
        // Shed is built only for its macAddress; it is never started, so no search can find it.
        StandInSetTopBox shed = new StandInSetTopBox("Shed", "uuid:stb-shed", "00:11:22:33:44:03", 1900); // never started
        boathouse.start();
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        // Reset after login, so the refresh below starts from an idle manager.
        SearchReset.manager().reset();
        PhoneScreen.menuRow(main, STBMgrFragment.class);
        STBMgrFragment page = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
        Finger.tap(PhoneScreen.waitFor(() -> page.getView()).findViewById(com.iptvclient.android.fastway.R.id.btn_refresh_stb));
        ListView list = (ListView) page.getView().findViewById(com.iptvclient.android.fastway.R.id.lv_stblist);
        // Waits until the list shows exactly one row and that row is Boathouse.
        PhoneScreen.waitFor(() -> list.getCount() == 1 && boathouse.udn.equals(((Device) list.getItemAtPosition(0)).getUDN()));
        Finger.tapRow(list, 0);
        assertEquals(boathouse.udn, DeviceManager.getInstance().getCurrentDevice().getUDN()); // Boathouse chosen

        // Scan QR code: the scan guide answers with Shed's ids
        Finger.tap(page.getView().findViewById(com.iptvclient.android.fastway.R.id.btn_bind_qr));
        ShadowActivity shadow = shadowOf(main);
        // The scan button starts the scan guide for a result; the test answers it with
        // receiveResult instead of running the guide.
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(QRCodeScanGuideActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The result carries returncode "0", the stbid the popup must show, and Shed's macAddress
        // as deviceid.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("returncode", "0")
                .putExtra("stbid", "stbuser-shed").putExtra("deviceid", shed.macAddress));
        // The popup opens only after the result is handled, so the application's latest popup
        // window is waited for.
        View popup = PhoneScreen.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        assertEquals("stbuser-shed", ((TextView) popup.findViewById(R.id.txt_userid)).getText().toString());

        final List<String> reports = new ArrayList<>();
        // Records each event name; the listener is removed right after the wait.
        DeviceManager.DeviceListener listener = event -> reports.add(event.getEvent());
        DeviceManager.getInstance().addListener(listener);
        Finger.tap(popup.findViewById(R.id.txt_pair));
        // Waits for either outcome, so a wrong pairing ends the wait as soon as the right report
        // would.
        PhoneScreen.waitFor(() -> reports.contains("dlna.device.offline") || boathouse.pairedDeviceId != null);
        DeviceManager.getInstance().removeListener(listener);
        // The chosen box, Boathouse, must not be paired in place of the scanned one.
        assertNull("Boathouse was paired", boathouse.pairedDeviceId);
        // The offline event is how the manager reports that it has no box to pair.
        assertTrue(reports.contains("dlna.device.offline")); // no box to pair
    }
}
