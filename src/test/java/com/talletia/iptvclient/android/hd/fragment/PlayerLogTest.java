/*
 * Turns on the player's debug-log switch in the configuration panel, which is opened by typing a
 * dated code into the search field, and saves it. It then plays the first movie and checks the
 * engine log for the log manager's start line. WindowSurfaceView is registered as a Robolectric
 * shadow for the player's surface.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Player log: the configuration panel's player write-log switch, turned on and saved,
 * makes the next player log (the engine's log manager starts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class PlayerLogTest {

    @Test
    public void savedWriteLogSwitchMakesThePlayerLog() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(screen.tab(1).fragments.get(1).getView().findViewById(R.id.rl_search));
        ((EditText) screen.top().findViewById(R.id.edtSearch)).setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // The panel is a PopupWindow, so the latest one recorded by the shadow application
                // is polled until it is showing.
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(panel.getContentView().findViewById(R.id.tb_configure_zteplayer_debuglog_upload));
        Finger.tap(panel.getContentView().findViewById(R.id.tv_configure_done));
        // Back closes the search page before a movie page is opened.
        Finger.tap(screen.top().findViewById(R.id.btn_back));

        final DetilMovieNewFragmentHD page = screen.movie(0);
        // The log is cleared just before Play, so the checks below see only lines written by this
        // playback.
        ShadowLog.clear();
        Finger.tap(page.getView().findViewById(R.id.imgvew_play));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // "mPath is" shows that playback has reached the engine. Only then is the
                // log-manager line asserted, with the whole log as the failure message.
                return TabletScreen.engineLog().contains("mPath is");
            }
        });
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().contains("mLogMgr.start()."));
        screen.close();
    }
}
