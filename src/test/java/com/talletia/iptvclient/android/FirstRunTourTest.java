/*
 * Builds the tour activity in a phone-sized portrait configuration and moves its pager to the last
 * of its three pages. It then clicks the entry button and checks that the main activity was
 * started and that the tour is finishing.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-run tour pages through its three pages and its last button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class FirstRunTourTest {

    @Test
    public void lastPageButtonOpensMainScreen() {
        LauncherPageActivity tour = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        ViewPager pager = (ViewPager) tour.findViewById(R.id.vewpager_fragment_contrainer);
        assertEquals(3, pager.getAdapter().getCount());

        tour.setCurrentPage(1);
        tour.setCurrentPage(2);
        // Idling runs the page changes posted to the main looper before the pager's current item
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        View enter = tour.findViewById(R.id.imgbtn_launcher);
        // Whichever of the two ids the inflated layout holds is used; the assertion below fails
        // only if neither exists.
        if (enter == null) {
            enter = tour.findViewById(R.id.enter_btn);
        }
        assertNotNull(enter);
        enter.performClick();

        // The shadow records the intent the click started without running that activity.
        Intent next = shadowOf(tour).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }
}
