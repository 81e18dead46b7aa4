package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: a channel's catch-up page: yesterday's programmes from the EPG, one of them played from its recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class CatchUpTest {

    @Test
    public void yesterdaysProgrammePlays() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        ChannelItem channel = new ChannelItem(); // the catch-up page of a channel's detail, held as the detail holds it
        channel.setChannelCode("CH101");
        channel.setChannelName("City News");
        TvonDemandFragment tvod = new TvonDemandFragment();
        tvod.setChannel(channel);
        main.getSupportFragmentManager().beginTransaction().add(R.id.base_container, tvod).commit();
        Phone2.waitFor(() -> tvod.getView() != null && !tvod.dataLoaded); // today's programmes are in
        HListView days = (HListView) tvod.getView().findViewById(R.id.hlv_days);
        RecyclerView cells = (RecyclerView) days.getChildAt(0);
        Phone2.waitFor(() -> {
            for (int i = 0; i < cells.getChildCount(); i++) {
                if (days.getAdapter().getItemId(cells.getChildAdapterPosition(cells.getChildAt(i))) == 1) {
                    return cells.getChildAt(i);
                }
            }
            return null;
        }).performClick(); // yesterday
        Phone2.waitFor(() -> tvod.programs.size() == 5);
        assertEquals("Night Desk", tvod.programs.get(0).getName());
        assertEquals("00:00 - 06:00", tvod.programs.get(0).getDuration());

        ((ListView) tvod.getView().findViewById(R.id.list)).performItemClick(null, 1, 1); // Morning News
        Intent player = Phone2.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").matches(".*/tvod/CH101\\d{8}0600_1\\.m3u8"));
        assertEquals("Morning News", player.getStringExtra("programname"));
    }
}
