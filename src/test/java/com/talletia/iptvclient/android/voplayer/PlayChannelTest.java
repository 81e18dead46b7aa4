package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.iptvclient.player.common.CommonFunc;
import com.talletia.iptvclient.android.fragments.Phone2;

import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * J1: a live channel from the phone's TV tab and a movie from its detail page's play button: the
 * player opens each URL on the ZTE engine, whose licence check refuses (event 290), and the player
 * takes its error path: the failure toast, the player released.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "w360dp-h640dp-port")
public class PlayChannelTest {
  @Test
  public void channelAndMovieEndInTheEnginesLicenceRefusal() throws Exception {
    TvTab phone = new TvTab();
    VOPlayerFragment live = phone.play("CH101");
    Phone2.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/live/CH101_\\d.m3u8\n.*LicenseCheckFail.*"));
    assertNull(live.playbackController);
    assertNull(CommonFunc.getPlayer());

    DetilMovieFragment detail = DetilMovieFragment.newInstance("M001");
    FragmentEvent open = new FragmentEvent();
    open.setFragment(detail);
    EventBus.getDefault().post(open);
    Phone2.waitFor(() -> detail.getView() != null
        && "River of Stars".equals(((TextView) detail.getView().findViewById(R.id.title_txt)).getText().toString()));
    detail.getView().findViewById(R.id.movie_info_play).performClick();
    Intent intent = Phone2.waitFor(() -> shadowOf(phone.main).getNextStartedActivity());
    ShadowLog.clear();
    ShadowToast.reset();
    VOPlayerActivity vod = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();
    Phone2.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(engineLog(), engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/vod/M001.*LicenseCheckFail.*"));
    assertNull(((VOPlayerFragment) vod.getSupportFragmentManager().findFragmentByTag("VOPlayerFragment")).playbackController);
  }

  private static String engineLog() {
    return ShadowLog.getLogsForTag("ZTEPlayer").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
  }
}
