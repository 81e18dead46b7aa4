package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the main screen's TV tab lists the stand-in server's live channels under its tabs. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelListTest {

    @Test
    public void tvTabListsChannels() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        TvFragmentNew tv = Phone2.tvTab(main);
        TvChannelsFragment list = Phone2.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        Phone2.waitFor(() -> list.allChannels != null && !list.allChannels.isEmpty());
        assertFalse(list.tabCodes.isEmpty());
        assertNotNull(list.allChannels.get(0).getCode());
    }
}
