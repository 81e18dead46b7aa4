package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the star of a channel row in the TV tab makes it a favourite, once the server has taken
 * it; it stays starred when the favourites are read back, and a second tap unstars it.
 */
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
        View row = list.channelAdapter.getView(0, null, list.channelList);
        row.findViewById(R.id.rl_fav_layout).performClick();
        Phone2.waitFor(() -> list.favoriteChannels.size() == 1); // the favourites read back
        assertEquals("1", channel.getFavoriteFlag());

        Thread.sleep(1600); // the row takes one tap in 1.5 s
        list.channelAdapter.getView(0, null, list.channelList).findViewById(R.id.rl_fav_layout).performClick();
        Phone2.waitFor(() -> "0".equals(channel.getFavoriteFlag()) && list.favoriteChannels.isEmpty());
    }
}
