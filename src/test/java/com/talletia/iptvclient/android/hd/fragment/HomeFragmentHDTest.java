package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1 of the tablet: the featured tab shows the EPG's banners and its recommend rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeFragmentHDTest {

    @Test
    public void featuredTabShowsBannersAndRecommendRows() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        new TabSwitchListener(main).onTabSelected(2, 0);
        final HomeFragmentHD home = (HomeFragmentHD) main.fragments.get(2);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return home.bannerList != null && home.bannerList.size() == 3;
            }
        });
        assertEquals(3, home.bannerList.size());
        assertTrue(home.getView().findViewById(com.iptvclient.android.fastway.R.id.ll_recommend_column_view) != null);
        // the first recommend row's list gets room on the page (it scrolls, nothing clips it)
        final View firstRow = ((ViewGroup) home.getView().findViewById(com.iptvclient.android.fastway.R.id.ll_recommend_column_view))
                .getChildAt(0).findViewById(com.iptvclient.android.fastway.R.id.lvDynamic_column);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return firstRow.getHeight() > 0;
            }
        });
        assertTrue(firstRow.getHeight() > 0);
        screen.close();
    }
}
