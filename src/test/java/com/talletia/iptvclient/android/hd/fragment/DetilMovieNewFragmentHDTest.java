package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9 of the tablet: a movie's detail page shows the EPG's detail of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DetilMovieNewFragmentHDTest {

    @Test
    public void detailShowsTheMovie() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Bundle args = new Bundle();
        args.putString("programcode", "M001");
        args.putString("columncode", "0201");
        screen.open(new DetilMovieNewFragmentHD(), args);
        final TextView title = screen.top().findViewById(R.id.title_text);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return title.getText().length() > 0;
            }
        });
        assertEquals("River of Stars", title.getText().toString());
        assertEquals("Sam Ford", ((TextView) screen.top().findViewById(R.id.video_detail_info_director)).getText().toString());
        screen.close();
    }
}
