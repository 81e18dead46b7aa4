/*
 * Keeps the launcher tour's three page dots in step with the ViewPager: each selection gives the
 * dot at that position the focused image and the other two the normal one, using the dot views
 * held by the activity.
 */
package com.talletia.iptvclient.android;

import android.support.v4.view.ViewPager;

import com.iptvclient.android.fastway.R;

/**
 * Marks the tour's dot of the page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LauncherPageActivity activity;

    PageChangeListener(LauncherPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside 0 to 2 leaves all three dots normal; position 1, for example, focuses
        // only dotTwo.
        activity.dotOne.setImageResource(position == 0 ? R.drawable.launcher_dot_focused : R.drawable.launcher_dot_normal);
        activity.dotTwo.setImageResource(position == 1 ? R.drawable.launcher_dot_focused : R.drawable.launcher_dot_normal);
        activity.dotThree.setImageResource(position == 2 ? R.drawable.launcher_dot_focused : R.drawable.launcher_dot_normal);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
