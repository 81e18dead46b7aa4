package com.talletia.iptvclient.android.baseclient.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.stb.StandInSetTopBox;

/** Job 5, "shake back": take over what the box plays (transport, then position) to play it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeBackTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Living room", "uuid:stb-shake", "00:11:22:33:44:05", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void takesOverTheChannelTheBoxPlays() throws Exception {
        box.start();
        box.currentUri = "iptv://channel?pushtype=0&channelcode=CH01&mixno=101";
        box.transportState = "PLAYING";
        AppContext.setContext(RuntimeEnvironment.getApplication());
        final DeviceManager manager = SearchReset.manager();
        manager.searchDevices();
        Await.until(() -> find(manager) != null);
        manager.selectDevice(find(manager));

        final AtomicReference<String> state = new AtomicReference<String>();
        final AtomicReference<Map<String, String>> position = new AtomicReference<Map<String, String>>();
        assertTrue(manager.queryTransportInfo((code, transportState, status) -> {
            state.set(code + "/" + transportState + "/" + status);
            manager.queryPositionInfo(position::set);
        }));
        Await.until(() -> position.get() != null);

        assertEquals("0/PLAYING/OK", state.get());
        assertEquals("0", position.get().get("pushtype"));
        assertEquals("CH01", position.get().get("channelcode"));
        assertEquals("101", position.get().get("mixno"));
    }

    private Device find(DeviceManager manager) {
        for (Device d : manager.getDevices()) {
            if (box.udn.equals(d.getUDN())) return d;
        }
        return null;
    }
}
