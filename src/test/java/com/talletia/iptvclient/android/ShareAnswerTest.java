/*
 * Builds WXEntryActivity from an intent carrying a share answer, then checks that the toast it
 * shows is the cancelled-share message and that the activity is finishing.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talletia.iptvclient.android.share.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a share comes back to the app, which says how it went and closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareAnswerTest {

    @Test
    public void cancelledShareIsReported() {
        // The error code goes in as an int extra under the key the entry activity reads; -2 is the
        // value this test pairs with the share_canceled string.
        Intent answer = new Intent().putExtra("_wxapi_baseresp_errcode", -2);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Idling the main looper runs whatever the activity posted during setup, so the toast
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.iptvclient.android.fastway.R.string.share_canceled),
                ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
