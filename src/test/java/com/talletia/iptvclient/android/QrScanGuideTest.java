/*
 * Starts the scan guide with purpose "bindstb" and taps its scan button. It checks that
 * CaptureActivity was started for a result with request code 1. It then feeds back a scanned URL
 * and checks that the guide finishes with RESULT_OK and returns the URL's stbid and deviceid
 * values with returncode "0".
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The scan guide starts the camera scan and hands the set-top box's ids from the code back. */
@RunWith(RobolectricTestRunner.class)
public class QrScanGuideTest {

    @Test
    public void scannedBoxCodeGoesBackToTheCaller() {
        Intent start = new Intent().putExtra("purpose", "bindstb");
        QRCodeScanGuideActivity guide = Robolectric.buildActivity(QRCodeScanGuideActivity.class, start).setup().get();

        guide.findViewById(R.id.btn_scan).performClick();
        ShadowActivity shadow = shadowOf(guide);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1, scan.requestCode);

        // receiveResult delivers the result as if from the started intent with its request code;
        // the query "stbid=STB0042&deviceid=DEV9" should come back as the extras STB0042 and DEV9.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "http://box.local/bind?stbid=STB0042&deviceid=DEV9"));

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("STB0042", result.getStringExtra("stbid"));
        assertEquals("DEV9", result.getStringExtra("deviceid"));
        assertEquals("0", result.getStringExtra("returncode"));
    }
}
