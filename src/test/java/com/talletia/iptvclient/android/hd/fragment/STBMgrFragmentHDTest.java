package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.QRCodeScanGuideActivity;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.fragments.PhoneScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.stb.StandInSetTopBox;

/**
 * The set-top-box manager searches the network, the found box is chosen
 * (and handed the downloads) and renamed; a scanned box code pairs the box, which then refuses
 * another user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class STBMgrFragmentHDTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-hd", "00:11:22:33:44:55", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void searchFindsTheBoxWhichIsChosenAndRenamed() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        SearchReset.manager().reset();
        View mine = screen.mineRow(5);
        STBMgrFragmentHD page = (STBMgrFragmentHD) ((MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0))
                .findFragment(MineFragmentHD.class).getChildFragmentManager().findFragmentById(R.id.mine_content_container);
        // the box comes on while the page shows that none was found
        box.start();
        Finger.tap(mine.findViewById(R.id.flayout_listempty));
        final ListView list = page.getView().findViewById(R.id.lv_stblist);
        // the list shows what the search found when a box answers, or when the 12 s scan ends
        for (int i = 0; i < 640 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            // the list redraws 500 ms after the box is found
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertEquals(1, list.getAdapter().getCount());

        Finger.tapRow(list, 0);
        assertEquals(box.udn, DeviceManager.getInstance().getCurrentDevice().getUDN());
        PhoneScreen.waitFor(() -> "alice".equals(box.user)); // the box was told who downloads
        View row = list.getChildAt(0);
        assertEquals("Bedroom", ((TextView) row.findViewById(R.id.stblist_item_name)).getText().toString());

        Finger.tap(row.findViewById(R.id.stblist_item_edit));
        STBChangeNameFragmentHD rename = (STBChangeNameFragmentHD) page.getFragmentManager().findFragmentByTag("STBChangeNameFragment");
        ((EditText) rename.getView().findViewById(R.id.stb_name_edit)).setText("Living room");
        Finger.tap(rename.getView().findViewById(R.id.btn_submit));
        row = list.getAdapter().getView(0, null, list);
        assertEquals("Living room", ((TextView) row.findViewById(R.id.stblist_item_name)).getText().toString());

        // Scan QR code: the scan guide answers with the box's ids, the popup offers it, Pair pairs it
        Finger.tap(page.getView().findViewById(R.id.pair_mybox_flayout));
        ShadowActivity shadow = shadowOf(screen.activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(QRCodeScanGuideActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("returncode", "0")
                .putExtra("stbid", "stbuser-bedroom").putExtra("deviceid", box.macAddress));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("stbuser-bedroom", ((TextView) popup.findViewById(R.id.txt_userid)).getText().toString());
        Finger.tap(popup.findViewById(R.id.txt_pair));
        PhoneScreen.waitFor(() -> "alice".equals(box.pairedUser));

        // bob, logged in on the tablet, taps the box: it refuses him and keeps alice's token
        String token = box.userToken;
        screen.login("bob", "bob123");
        Finger.tapRow(list, 0);
        PhoneScreen.waitFor(() -> !DownloadHelper.isAvailable()); // the box's refusal
        assertEquals(token, box.userToken);
        screen.close();
    }
}
