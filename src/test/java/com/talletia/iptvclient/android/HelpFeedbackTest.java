package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.HelpFeedBackFragment;
import com.talletia.iptvclient.android.fragments.MobileWebFragment;
import com.talletia.iptvclient.android.fragments.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The help page opens from the main screen and its FAQ row opens the FAQ web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HelpFeedbackTest {

    @Test
    public void faqRowOpensFaqPage() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice(); // logged in: the portal's config gives the pages' addresses
        PhoneScreen.menuRow(main, HelpFeedBackFragment.class);
        assertNotNull(main.findFragment(HelpFeedBackFragment.class));

        // Unlike performClick, Finger.tap fails unless the row shows on the laid-out screen with a
        // width and a height.
        Finger.tap(main.findViewById(R.id.rl_faqs));

        MobileWebFragment page = (MobileWebFragment) main.getSupportFragmentManager().findFragmentByTag("webFragment");
        assertNotNull(page);
        assertEquals("FAQFragment", page.getArguments().getString("FragmentType"));
        TextView title = (TextView) page.getView().findViewById(R.id.title_txt);
        assertEquals(main.getString(R.string.faqs), title.getText().toString());
        // The WebView is taken as the third child of the fragment's root; its shadow records the
        // last URL given to it without fetching anything.
        assertEquals(StandInServer.baseUrl() + "/iptvepg/pages/faq.html", shadowOf((WebView) ((ViewGroup) page.getView()).getChildAt(2)).getLastLoadedUrl());

        main.onBackPressed();
        // Idling runs the pending back-stack pop before the tag lookup, which is then expected to
        // find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("webFragment"));
    }
}
