package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * A banner that links to a web page opens it in the browser. With no
 * Encrypt3DES_Key configured the user id and token are not sealed, so none is put in the link.
 * A banner that links to a channel's address, plain or VR, plays it on the VR engine, as the phone does.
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

    @Test
    public void channelAddressBannersPlayOnTheVrEngine() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        screen.await(() -> home.bannerList != null && home.bannerList.size() == 6);
        for (String type : new String[] {"channelurl", "channelvrurl"}) {
            int pos = 0;
            while (!type.equals(home.bannerList.get(pos).getLinkType())) {
                pos++;
            }
            Finger.tapRow(home.bannerGallery, pos);
            Intent play = shadowOf(screen.activity).getNextStartedActivity();
            assertEquals(type, VOPlayerActivity.class.getName(), play == null ? null : play.getComponent().getClassName());
            assertEquals(home.bannerList.get(pos).getLinkSource(), play.getStringExtra("URL"));
            assertEquals(3, play.getIntExtra("type", 0)); // PlayerBuilder's VR type
        }
        screen.close();
    }
}
