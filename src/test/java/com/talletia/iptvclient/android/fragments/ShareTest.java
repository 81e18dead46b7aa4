/*
 * Opens the share page from the side menu, clicks its chat-with-friends row and checks the send
 * intent started from main. The intent's text must start with the portal's share title and a
 * newline, and end with the share_app_url string.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share page (side menu) hands the portal's share title and the app's link to WeChat
 * for a chat with friends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ShareTest {

    @Test
    public void wechatFriendsGetTheAppLink() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // The page is reached through its side-menu row, and is then found among main's fragments
        // once its view exists.
        PhoneScreen.menuRow(main, ShareFragment.class);
        Fragment page = PhoneScreen.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareFragment && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
        page.getView().findViewById(R.id.ll_wechat_session).performClick();
        // The intent is read right after the click with no wait, so the share is started as part
        // of the click.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The package com.tencent.mm is set on the intent, so only that app is asked to take it.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Live TV and films on your phone\n")); // the portal's title
        // The link is compared with the app's own share_app_url resource rather than a literal, so
        // the check follows that string.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.share_app_url)));
    }
}
