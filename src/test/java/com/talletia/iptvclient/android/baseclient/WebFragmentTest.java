/*
 * Adds a WebFragment with a base address and a relative path to a bare activity, then loads
 * another page in its view as a followed link would. reloadPage must load the base plus path
 * again, not the current page. Destroying the host must also destroy the WebView.
 */
package com.talletia.iptvclient.android.baseclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A web page given an address and a path. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Test
    public void reloadWithAPathLoadsThePageAgainInItsView() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        WebFragment page = new WebFragment();
        page.setUrl("http://127.0.0.1/iptvepg/pages/");
        page.setPath("faq.html");
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The fragment's root view is the WebView itself.
        WebView view = (WebView) page.getView();
        view.loadUrl("http://127.0.0.1/iptvepg/pages/about.html"); // a link followed in the page

        page.reloadPage();

        assertEquals("http://127.0.0.1/iptvepg/pages/faq.html", shadowOf(view).getLastLoadedUrl());
        host.destroy();
        assertTrue(shadowOf(view).wasDestroyCalled());
    }
}
