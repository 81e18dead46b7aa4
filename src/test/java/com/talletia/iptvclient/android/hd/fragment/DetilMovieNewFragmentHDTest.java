package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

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
        screen.movie(0);
        TextView title = screen.movieTitle();
        assertEquals("River of Stars", title.getText().toString());
        assertEquals("Sam Ford", ((TextView) screen.top().findViewById(R.id.video_detail_info_director)).getText().toString());
        screen.close();
    }
}
