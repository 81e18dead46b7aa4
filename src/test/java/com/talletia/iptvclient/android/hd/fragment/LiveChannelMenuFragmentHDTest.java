package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5 of the tablet: a tapped channel's programmes in the live menu, and a reminder set on the EPG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LiveChannelMenuFragmentHDTest {

    @Test
    public void tappedChannelShowsItsProgrammesAndTakesAReminder() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        final LiveTvChannelListFragmentHD list = ((LiveTvFragmentHD) main.fragments.get(0)).channelListFragment;
        final LiveChannelMenuFragmentHD menu = list.findFragment(LiveChannelMenuFragmentHD.class);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return list.columnList != null && list.columnList.size() > 1 && list.channelList != null;
            }
        });
        // the column's first channel is selected once its schedules arrive
        new ChannelTabSelectListener(list).onColumnSelected(1);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !menu.mPrograms.isEmpty();
            }
        });
        // programmes that have ended are left out
        for (ProgramItem program : menu.mPrograms) {
            assertTrue(DateUtils.parseDottedDateTime(program.getEndTime()).after(new Date()));
        }

        ProgramItem last = menu.mPrograms.get(menu.mPrograms.size() - 1);
        menu.setReminder(last, true);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return !menu.mReminders.isEmpty();
            }
        });
        assertTrue(menu.mReminders.size() == 1);
        assertEquals(last.getContentCode(), menu.mReminders.get(0).getKey());
        screen.close();
    }
}
