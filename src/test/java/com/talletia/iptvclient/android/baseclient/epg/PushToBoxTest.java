package com.talletia.iptvclient.android.baseclient.epg;

import static org.junit.Assert.assertEquals;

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

import standin.stb.StandInSetTopBox;

/** Job 6: push a title to the chosen box (setUri) and send it text (sendContent). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushToBoxTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-push", "00:11:22:33:44:06", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void boxPlaysThePushedTitle() throws Exception {
        box.start();
        AppContext.setContext(RuntimeEnvironment.getApplication());
        final DeviceManager manager = SearchReset.manager();
        manager.searchDevices();
        Await.until(() -> find(manager) != null);
        manager.selectDevice(find(manager));

        manager.setUri("http://127.0.0.1:18080/vod/movie42.m3u8");
        manager.sendContent("hello box");
        Await.until(() -> !box.texts.isEmpty());

        assertEquals("http://127.0.0.1:18080/vod/movie42.m3u8", box.currentUri);
        assertEquals("PLAYING", box.transportState);
        assertEquals("hello box", box.texts.get(0));
    }

    private Device find(DeviceManager manager) {
        for (Device d : manager.getDevices()) {
            if (box.udn.equals(d.getUDN())) return d;
        }
        return null;
    }
}
