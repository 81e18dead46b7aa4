package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The star of a channel row in the TV tab makes it a favourite, once the server has taken
 * it; it stays starred when another tab reads the favourites back, and a tap there unstars it.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChannelFavouriteTest {

    @Test
    public void starAddsFavouriteAndASecondTapRemovesIt() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        TvChannelsFragment list = PhoneScreen.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        PhoneScreen.waitFor(() -> list.visibleChannels != null && !list.visibleChannels.isEmpty() && list.favoriteChannels != null);
        ChannelItem channel = list.visibleChannels.get(0); // City News, in the first tab
        assertEquals("CH101", channel.getCode());
        assertEquals("0", channel.getFavoriteFlag());
        Finger.tap(PhoneScreen.shownRow(list.channelList, 0).findViewById(R.id.rl_fav_layout));
        PhoneScreen.waitFor(() -> "1".equals(channel.getFavoriteFlag()));

        View again = PhoneScreen.channelRow(tv, "CH101"); // in its News tab, which reads the favourites back
        PhoneScreen.waitFor(() -> "1".equals(channel.getFavoriteFlag())); // starred still
        Thread.sleep(1600); // the rows take one tap in 1.5 s
        again.findViewById(R.id.rl_fav_layout).performClick();
        PhoneScreen.waitFor(() -> "0".equals(channel.getFavoriteFlag()) && list.favoriteChannels.isEmpty());
    }
}
