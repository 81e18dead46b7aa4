package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * Job 1a of the tablet: a banner that links to a web page opens it in the browser. With no
 * Encrypt3DES_Key configured the user id and token are not sealed, so none is put in the link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeBannerLinkTest {

    @Test
    public void urlBannerOpensItsPageInTheBrowser() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        new TabSwitchListener(main).onTabSelected(2, 0);
        final HomeFragmentHD home = (HomeFragmentHD) main.fragments.get(2);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return home.bannerList != null && home.bannerList.size() == 6;
            }
        });
        int offers = 0;
        while (!"url".equals(home.bannerList.get(offers).getLinkType())) {
            offers++;
        }
        home.bannerGallery.performItemClick(null, offers, offers);

        Intent browser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StandInServer.baseUrl() + "/offers.html?user=&token=", browser.getDataString());
        screen.close();
    }
}
