package com.talletia.iptvclient.android.baseclient.epg;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/**
 * Job 6: the chosen box plays the title pushed to it (setUri). No page of the first commit calls
 * setUri (the pages hand the box's URI to the player as "playuri4dlna", which nothing reads), so
 * this starts at the device layer; text to the box (sendContent) runs from the remote pages' tests.
 */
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
        SearchReset.choose(box.udn);

        DeviceManager.getInstance().setUri("http://127.0.0.1:18080/vod/movie42.m3u8");
        Await.until(() -> "PLAYING".equals(box.transportState));
        assertEquals("http://127.0.0.1:18080/vod/movie42.m3u8", box.currentUri);
    }
}
