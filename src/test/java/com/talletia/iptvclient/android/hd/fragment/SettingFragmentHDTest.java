/*
 * Drives the settings page reached through row 4 of the mine tab's menu on a logged-in tablet. One
 * test writes a file into the application's cache directory, checks the version text and the
 * storage row, taps clear, checks the confirm dialog's width and button layout, confirms, and
 * expects the file gone. The other taps the terms row, expects a web page fragment on top, reads
 * the address its WebView last loaded, and fetches that address directly to check the served HTML.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * From the mine tab's settings row: the page names the app's version and
 * clears the app's cache once the user confirms, and its terms row shows the terms page the portal names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SettingFragmentHDTest {

    /**
     * mineRow sleeps 510 ms before tapping, so each call costs at least half a second of
     * wall-clock time.
     */
    private static View settings(TabletScreen screen) throws InterruptedException {
        return screen.mineRow(4);
    }

    @Test
    public void confirmedClearEmptiesTheCache() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        // The file is written before the settings page opens, giving the clear action something to
        // delete.
        File cacheDir = screen.activity.getApplication().getCacheDir();
        File poster = new File(cacheDir, "poster.png");
        FileOutputStream out = new FileOutputStream(poster);
        out.write(new byte[4096]);
        out.close();

        View page = settings(screen);
        // Label and number are joined with a space, so "Version" and "1.0" read as "Version 1.0".
        assertEquals("Version 1.0", ((TextView) page.findViewById(R.id.txt_version)).getText() + " "
                + ((TextView) page.findViewById(R.id.txt_version_number)).getText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.storage_empty).getVisibility());
        Finger.tap(page.findViewById(R.id.clear_storage_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // as wide as the PIN dialog, its buttons side by side
        assertTrue(confirm.getWindow().getDecorView().getWidth() >= 280 * screen.activity.getResources().getDisplayMetrics().density);
        // Equal tops put the OK and Cancel buttons in one row.
        assertEquals(confirm.findViewById(R.id.more_logout_dialog_ok).getTop(), confirm.findViewById(R.id.more_logout_dialog_cancel).getTop());
        Finger.tap(confirm.findViewById(R.id.more_logout_dialog_ok));
        // Lets work that the confirmation posted to the main looper run before the file is
        // checked.
        screen.idle();

        assertFalse(poster.exists());
        screen.close();
    }

    @Test
    public void termsRowShowsTheTermsPage() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(settings(screen).findViewById(R.id.rl_statement_conditions));
        assertTrue(screen.topPage() instanceof MobileWebFragmentHD);
        WebView web = webView(screen.top());
        // The shadow records the requested address, so the test reads it without the page having
        // to render.
        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.endsWith("/iptvepg/pages/terms.html"));
        // the page answers at that address
        InputStream in = new URL(address).openStream();
        // The \A delimiter makes the Scanner return the whole stream as one token.
        String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(html, html.contains("Terms of use."));
        screen.close();
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
