/*
 * Opens the remote-control page from the TV tab and checks it against a StandInSetTopBox running
 * on its own. The box is made the one in use before the tab opens. The page must show the box's
 * name, and two keys and one text sent from it must arrive at the box in the order pressed. The
 * box is stopped after the test.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.stb.StandInSetTopBox;

/** The TV tab's remote button opens the remote-control page; it names the box and drives it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each run gets its own box with this name,
     * udn, address and port.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Lounge", "uuid:stb-phone", "00:11:22:33:44:29", 1900);

    @After
    public void stopBox() {
        // Stops the box even when the test fails, so it does not keep running into later tests.
        box.stop();
    }

    @Test
    public void tvTabRemoteDrivesTheBox() throws Exception {
        box.start();
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // Makes this box the one found and in use before the TV tab opens its remote.
        SearchReset.choose(box.udn);
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        tv.getView().findViewById(R.id.btnRemote).performClick();
        RemoteControlFragment remote = PhoneScreen.waitFor(() -> main.findFragment(RemoteControlFragment.class));
        PhoneScreen.waitFor(() -> remote.getView() != null);
        assertEquals("Lounge", remote.titleText.getText().toString());

        remote.getView().findViewById(R.id.num5).performClick();
        remote.getView().findViewById(R.id.btn_volup).performClick();
        remote.contentEdit.setText("news");
        remote.getView().findViewById(R.id.txt_send).performClick();
        // Waits until the box has recorded both key presses and the text.
        PhoneScreen.waitFor(() -> box.keys.size() == 2 && box.texts.size() == 1);
        // Keys arrive in tap order: the digit 5 first, then volume up.
        assertEquals("[53, 4106]", box.keys.toString());
        assertEquals("news", box.texts.get(0));
    }
}
