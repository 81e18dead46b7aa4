/*
 * Each test attaches ConfigurePopupWindowNew to a text box, types the code (the fixed prefix
 * followed by today's date as yyyyMMdd), waits for the panel popup, changes one setting and taps
 * done, then reads the value back from ConfigStore. The first two tests use a bare activity and a
 * lone EditText. The third logs in against StandInServer on the tablet layout and types the code
 * into the Mine tab's login name field. awaitPanel is shared by all three and polls until the
 * application's latest popup window is showing.
 */
package com.talletia.iptvclient.android.baseclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindowNew;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.fragment.MainFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.MineFragmentHD;
import com.talletia.iptvclient.android.widget.BottomBar;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;

/** The daily code typed in a box opens the configuration panel; Save writes the configuration. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPanelTest {

    @Test
    public void dailyCodeOpensPanelAndSaveWritesConfig() throws Exception {
        // A plain activity is enough here: the panel only needs a window and a text box to watch.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText box = new EditText(activity);
        activity.setContentView(box);
        // ConfigStore is initialised with this activity before the panel attaches, so the values
        // read below come from the app's configuration.
        ConfigStore.init(activity);
        ConfigurePopupWindowNew.attachTo(activity, box);
        assertEquals("1", ConfigStore.getValue("DlnaFlag")); // as the app's configuration gives it

        // The date is formatted when the test runs, so the code matches on whatever day it runs.
        box.setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // Once recognised, the code is removed from the box.
        assertEquals("", box.getText().toString());
        PopupWindow panel = awaitPanel();
        assertNotNull(panel);

        // One click turns DLNA from its starting "1" to "0".
        panel.getContentView().findViewById(R.id.tb_configure_enable_dlna_switch).performClick();
        panel.getContentView().findViewById(R.id.tv_configure_done).performClick();

        // Done writes the configuration file into the app's files directory as well as changing
        // the stored value.
        assertTrue(new File(activity.getFilesDir(), ConfigStore.CONFIG_FILE).exists());
        assertEquals("0", ConfigStore.getValue("DlnaFlag"));
        assertTrue(!panel.isShowing());
    }

    @Test
    public void saveWritesAChangedBufferingTimeAlone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText box = new EditText(activity);
        activity.setContentView(box);
        ConfigStore.init(activity);
        ConfigurePopupWindowNew.attachTo(activity, box);
        // Same setup as the first test, without checking the starting DLNA value.
        box.setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        PopupWindow panel = awaitPanel();

        ((EditText) panel.getContentView().findViewById(R.id.et_configure_tv_buffering)).setText("3000");
        // Only the buffering field changes, and its value must be saved exactly as typed.
        panel.getContentView().findViewById(R.id.tv_configure_done).performClick();

        assertEquals("3000", ConfigStore.getValue("TVInitialBufferingTime"));
    }

    /**
     * On the tablet, the code typed in the Mine tab's login name opens the panel; the SDK log
     * switched on writes the debug log file.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void saveWritesTheDebugLogSwitchedOnAlone() throws Exception {
        // The tablet test logs in through LoginManager, so StandInServer must be running first.
        StandInServer.start();
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
        MainActivityHD activity = Robolectric.buildActivity(MainActivityHD.class).setup().get();
        // Item 3 of the bottom bar opens the Mine tab in this layout.
        Finger.tap(((BottomBar) activity.findViewById(R.id.bottomBar)).getItem(3));
        // The Mine fragment sits inside the first fragment of the activity, and its content
        // container holds the login page whose view is read next.
        MineFragmentHD mine = ((MainFragmentHD) activity.getSupportFragmentManager().getFragments().get(0)).findFragment(MineFragmentHD.class);
        View login = mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        PopupWindow panel = awaitPanel();

        // Switching the SDK log on before saving makes the save's own lines go into the debug log
        // file.
        Finger.tap(panel.getContentView().findViewById(R.id.tb_configure_sdk_log_write_switch));
        Finger.tap(panel.getContentView().findViewById(R.id.tv_configure_done));

        assertEquals("1", ConfigStore.getValue("Start_Debug"));
        assertTrue(!panel.isShowing());
        // what the SDK logged from then on (the save's lines) is in the debug log file
        String log = new String(Files.readAllBytes(new File(activity.getFilesDir(), "debug_log.txt").toPath()), "UTF-8");
        // The whole log is the failure message, so a failed check shows what was written.
        assertTrue(log, log.contains("m_strSDkStartWriteLog1"));
    }

    /** Waits for the configuration panel to show and returns it. */
    private static PopupWindow awaitPanel() throws Exception {
        // Polls through EpgTestSupport.await until a popup exists and is showing; the latest
        // window is then read again and returned.
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            public boolean done() {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
