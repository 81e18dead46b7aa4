package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.HelpFeedBackFragment;
import com.talletia.iptvclient.android.fragments.MobileWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 34: the help page opens from the main screen and its FAQ row opens the FAQ web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HelpFeedbackTest {

    @Test
    public void faqRowOpensFaqPage() throws Exception {
        CleanBus.reset();
        // As Splashscreen does at the start, before the main screen.
        com.talletia.androidsdk.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        main.showHelpFeedback();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findFragment(HelpFeedBackFragment.class));

        // The page ignores taps within 2 s of the last one (the clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        main.findViewById(R.id.rl_faqs).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MobileWebFragment page = (MobileWebFragment) main.getSupportFragmentManager().findFragmentByTag("webFragment");
        assertNotNull(page);
        assertEquals("FAQFragment", page.getArguments().getString("FragmentType"));
        TextView title = (TextView) page.getView().findViewById(R.id.title_txt);
        assertEquals(main.getString(R.string.faqs), title.getText().toString());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("webFragment"));
    }
}
