package com.talletia.iptvclient.android.live;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.live.fragment.ITVLiveHomeListFragment;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10: the live section's room list shows the open rooms the live server lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class LiveRoomListScreenTest {
  @Test
  public void roomListShowsOpenRooms() throws Exception {
    EpgTestSupport.login("alice", "alice123");
    MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
    ITVLiveHomeListFragment list = ITVLiveHomeListFragment.newInstance("0");
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

    ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.getView()
        .findViewById(R.id.itvlive_hot_list)).getRefreshableView();
    EpgTestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);

    // the adapter is wrapped with the pull-to-refresh header and footer
    TextView title = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.itvlive_roomname);
    assertEquals("Morning chat", title.getText().toString());
  }
}
