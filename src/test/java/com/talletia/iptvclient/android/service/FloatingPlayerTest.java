/*
 * Starts PlayBackService with an intent carrying a stream URL, a from-main flag and a programme
 * name, then reads its window from the shadow window manager. The first service is checked for
 * hiding its controls and handing full screen back to MainActivityNew. A second service built from
 * the same intent is then ended by the "FloatWindowClose" broadcast. Each window count comes from
 * windows(), so the checks depend on the service adding and removing its own window.
 */
package com.talletia.iptvclient.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The floating mini-player plays the bundle it was left with; a tap hides its controls;
 * full screen reopens the main screen with the bundle; the close broadcast ends another one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class FloatingPlayerTest {

    @Test
    public void fullScreenReturnsToMainAndBroadcastCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent left = new Intent(app, PlayBackService.class);
        left.putExtra("URL", "http://127.0.0.1:18080/live/C001.m3u8");
        left.putExtra("fromMainActivity", true);
        left.putExtra("programname", "News One");
        // startCommand passes start id 1 here and 2 for the second service below.
        PlayBackService service = Robolectric.buildService(PlayBackService.class, left).create().startCommand(0, 1).get();
        // The last view added to the window manager is taken as this service's window.
        View window = shownWindow();
        assertEquals(View.VISIBLE, window.findViewById(R.id.floating_controls).getVisibility());
        window.findViewById(R.id.floating_touch).performClick();
        // The tap leaves the controls INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, window.findViewById(R.id.floating_controls).getVisibility());

        window.findViewById(R.id.floating_full_screen).performClick();
        // The shadow holds the activity the service started on the full-screen tap.
        Intent full = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getBooleanExtra("switchToFullScreen", false));
        assertEquals("News One", full.getStringExtra("programname"));
        // Full screen both stops the service and removes its window, so no views are left.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, windows().size());

        PlayBackService second = Robolectric.buildService(PlayBackService.class, left).create().startCommand(0, 2).get();
        // The second service adds exactly one window, bringing the count back from 0 to 1.
        assertEquals(1, windows().size());
        app.sendBroadcast(new Intent("FloatWindowClose"));
        // Broadcasts are delivered through the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().size());
        assertTrue(shadowOf(second).isStoppedBySelf());
    }

    private static java.util.List<View> windows() {
        // The application's window manager is read through its shadow, which lists the views
        // currently added.
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    private static View shownWindow() {
        // The most recently added view; this throws if no window is shown.
        return windows().get(windows().size() - 1);
    }
}
