/*
 * Drives a movie's detail page on a logged-in tablet screen. The tests cover its title and
 * director, its three recommendation tabs, and the player's definition choice after the tablet is
 * turned. The recommendation tests wait on the page's recommendRows, which holds one list per tab,
 * because each tab's answer redraws the single list view. The definition test reads the player
 * engine's log for the address it opens. Each test ends by closing its screen.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.server.StandInServer;

/** A movie's detail page shows the EPG's detail of it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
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

    @Test
    public void sameDirectorListsTheDirectorsOtherTitles() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final DetilMovieNewFragmentHD page = screen.movie(1); // Steel Harbour, Lia Park's
        final ListView rows = page.getView().findViewById(R.id.movie_detail_recomend_list);
        // Waits until the first answer has set an adapter; the assert that follows names the
        // failure if none was set.
        TabletScreen.await(() -> rows.getAdapter() != null);
        assertNotNull("no recommendation row came", rows.getAdapter());
        // each tab's answer draws the list anew, on the first tab: the user goes on once all three have come
        TabletScreen.still(rows.getAdapter(), () -> page.recommendRows.stream().noneMatch(List::isEmpty));
        ViewGroup tabs = screen.top().findViewById(R.id.column_nav);
        // The label of tab 1 is checked before it is tapped, so a tab bar in another order fails
        // here rather than at the row titles.
        assertEquals("Same director", ((TextView) tabs.getChildAt(1).findViewById(R.id.column_name)).getText().toString());
        Finger.tap(tabs.getChildAt(1));
        // The rows as drawn after the tap, in list order.
        assertEquals(Arrays.asList("Harbour Lights Trailer", "Code Red"), titles(rows));
        Finger.tap(tabs.getChildAt(2)); // Same stars: with Rick Stone
        assertEquals(Arrays.asList("Harbour Lights Trailer"), titles(rows));
        screen.close();
    }

    @Test
    public void pickedTabKeepsItsListWhenLaterAnswersCome() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // The server is told to answer by director first, then by actors, then the query by
        // neither, so the first tab's answer comes last.
        StandInServer.answerRecommendsIn("director", "actor", "");
        final DetilMovieNewFragmentHD page = screen.movie(1); // Steel Harbour, Lia Park's
        final ListView rows = page.getView().findViewById(R.id.movie_detail_recomend_list);
        // Waits only for the director tab's rows, so the tap lands before the remaining answers
        // come.
        TabletScreen.await(() -> !page.recommendRows.get(1).isEmpty());
        Finger.tap(((ViewGroup) screen.top().findViewById(R.id.column_nav)).getChildAt(1)); // Same director
        // Once all three lists are filled, the later answers must not have replaced the picked
        // Same director rows.
        TabletScreen.await(() -> page.recommendRows.stream().noneMatch(List::isEmpty));
        assertEquals(Arrays.asList("Harbour Lights Trailer", "Code Red"), titles(rows));
        screen.close();
    }

    /** River of Stars played on its page, the tablet turned: Definition offers SD and HD, and HD plays its HD address. */
    @Test
    public void definitionOffersTheFilmsSdAndHd() throws Exception {
        TabletScreen.accelerometer();
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final DetilMovieNewFragmentHD detail = screen.movie(0);
        Finger.tap(screen.top().findViewById(R.id.imgvew_play));
        // The engine logs the address it opens after "mPath is", so playback has started before
        // the tablet is turned.
        TabletScreen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        // A reading of 9.8 on one axis and 0 on the other turns the tablet, after which the
        // player's definition list is read.
        TabletScreen.turn(9.8f, 0);
        View player = detail.getChildFragmentManager().findFragmentByTag("VOPlayerFragment").getView();
        ListView definitions = TabletScreen.definitions(player);
        assertEquals(Arrays.asList("SD", "HD"), IntStream.range(0, definitions.getCount()).mapToObj(i -> ((TextView) Finger.row(definitions, i)
                .findViewById(R.id.txtvew_full_screen_video)).getText().toString()).collect(Collectors.toList()));
        // The log is cleared so that the next "mPath is" match can only come from the HD pick, not
        // from the first play.
        ShadowLog.clear();
        Finger.tapRow(definitions, 1);
        TabletScreen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        // (?s) lets .* run across lines, and the port may be any digits; picking HD must open the
        // film's M001_4.m3u8 address.
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/vod/M001_4.m3u8\n.*"));
        screen.close();
    }

    /**
     * Reads each row's name text in list order; an empty list gives an empty result.
     */
    private static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(((TextView) Finger.row(rows, i).findViewById(R.id.movie_detail_recomend_info_name)).getText().toString());
        }
        return titles;
    }
}
