package com.talletia.iptvclient.android.baseclient.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.R;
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

/** Job 2: pair this phone with the box whose code was scanned (BindStbPopup). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PairBoxTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Hall", "uuid:stb-pair", "00:11:22:33:44:02", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void pairsTheScannedBox() throws Exception {
        box.start();
        AppContext.setContext(RuntimeEnvironment.getApplication());
        final DeviceManager manager = SearchReset.manager();
        manager.reset();
        manager.searchDevices();
        Await.until(() -> manager.getDevices().stream().anyMatch(d -> box.udn.equals(d.getUDN())));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BindStbPopup popup = new BindStbPopup(activity, box.udn, "user42", data -> manager.pair(data));
        popup.showWithDim(activity.getWindow().getDecorView());
        assertEquals("user42", ((TextView) popup.getContentView().findViewById(R.id.txt_userid)).getText().toString());
        popup.getContentView().findViewById(R.id.txt_pair).performClick();

        Await.until(() -> manager.getCurrentDevice() != null);
        assertEquals(box.udn, manager.getCurrentDevice().getUDN());
        assertNotNull(box.pairedDeviceId);
    }
}
