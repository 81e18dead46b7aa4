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

/** Job 12: the star of a channel row in the TV tab makes it a favourite, once the server has taken it. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelFavouriteTest {

    @Test
    public void starAddsFavourite() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        TvFragmentNew tv = Phone2.tvTab(main);
        TvChannelsFragment list = Phone2.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        Phone2.waitFor(() -> list.visibleChannels != null && !list.visibleChannels.isEmpty() && list.favoriteChannels != null);
        ChannelItem channel = list.visibleChannels.get(0);
        assertEquals("0", channel.getFavoriteFlag());
        Finger.tap(Phone2.shownRow(list.channelList, 0).findViewById(R.id.rl_fav_layout));
        Phone2.waitFor(() -> "1".equals(channel.getFavoriteFlag()));
        assertEquals("1", channel.getFavoriteFlag());
    }
}
