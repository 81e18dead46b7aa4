/*
 * Robolectric test on a large landscape tablet: with alice logged in, it opens the help page,
 * clicks its FAQ row, then searches the activity's fragments for the web page and checks it was
 * told to show the FAQ.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The help page's FAQ row opens the FAQ web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HelpFeedBackFragmentHDTest {

    @Test
    public void faqRowOpensTheFaqPage() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        screen.open(new HelpFeedBackFragmentHD(), new Bundle());
        screen.top().findViewById(R.id.rl_faqs).performClick();
        // Lets the click's follow-up work run before the fragment list is read below.
        screen.idle();

        List<Fragment> pages = screen.activity.getSupportFragmentManager().getFragments();
        MobileWebFragmentHD web = null;
        // If several web pages are listed, the last one found is checked.
        for (Fragment page : pages) {
            if (page instanceof MobileWebFragmentHD) {
                web = (MobileWebFragmentHD) page;
            }
        }
        assertEquals("FAQFragment", web.getArguments().getString("FragmentName"));
        screen.close();
    }
}
