package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7 of the tablet: a channel's detail page lists the day's programmes of its schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DetilTVNewFragmentHDTest {

    @Test
    public void channelDetailListsTheDaysProgrammes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Bundle args = new Bundle();
        args.putString("channelid", "CH101");
        args.putString("title", "City News");
        Date asked = new Date();
        final DetilTVNewFragmentHD detail = screen.open(new DetilTVNewFragmentHD(), args);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return detail.programs != null && !detail.programs.isEmpty();
            }
        });
        // today's programmes from now on: none had ended when asked, and the day ends with its last one
        for (ProgramItem program : detail.programs) {
            assertTrue(DateUtils.parseDottedDateTime(program.getEndTime()).after(asked));
        }
        assertEquals("Evening News", detail.programs.get(detail.programs.size() - 1).getProgramName());
        screen.close();
    }
}
