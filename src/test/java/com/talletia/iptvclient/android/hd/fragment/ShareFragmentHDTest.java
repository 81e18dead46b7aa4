/*
 * Opens the share page on a logged-in tablet, types a message and taps the chat share entry, then
 * checks the started intent: a send action aimed at one package, whose text is the app title line,
 * the message and the title line again, joined by newlines.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app is shared to a WeChat chat with the typed message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ShareFragmentHDTest {

    @Test
    public void wechatChatGetsTheMessageAndTheAppTitle() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        ShareFragmentHD page = screen.open(new ShareFragmentHD(), new Bundle());
        ((EditText) page.getView().findViewById(R.id.share_msg)).setText("Watch with me");
        // performClick runs the click listener directly, with no touch events.
        page.getView().findViewById(R.id.ll_wechat_session).performClick();

        // Takes the intent off the shadow's queue of started activities; if nothing was started it
        // is null and the next line fails.
        Intent sent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // the portal's Share_App_Title is shared
        assertEquals("Live TV and films on your phone\nWatch with me\nLive TV and films on your phone", sent.getStringExtra(Intent.EXTRA_TEXT));
        screen.close();
    }
}
