package com.talletia.iptvclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.prevue.PrevueItem;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.EpisodeQuery;
import com.talletia.iptvclient.common.program.PlayUrlInfo;
import com.talletia.iptvclient.common.program.SeriesChildPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Batch schedules, a series' episodes; favourite, bookmark and play URLs. */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {

    /**
     * Holds the answer a step reads; a stale entry left here would make the next awaitAnswer
     * return at once with the previous step's result.
     */
    private final List<Object> answers = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        EpgTestSupport.login("alice", "alice123");
    }

    private void awaitAnswer() throws InterruptedException {
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            @Override
            public boolean done() {
                return !answers.isEmpty();
            }
        });
        // EpgTestSupport.await gives up silently after 10 s, so this assert is what turns a
        // callback that never came into a failure.
        assertFalse("no answer", answers.isEmpty());
    }

    @Test
    public void schedulesAndEpisodes() throws Exception {
        new PrevueBatchQuery("CH101", "2026.12.15 00:00:00").requestSchedules(new PrevueBatchQuery.PrevueBatchListener() {
            @Override
            public void onResult(int result, String errormsg, List<PrevueItem> items) {
                answers.add(items);
            }
        });
        awaitAnswer();
        List<?> schedule = (List<?>) answers.get(0);
        assertFalse(schedule.isEmpty());

        answers.clear();
        final SeriesChildPager pager = new SeriesChildPager();
        EpisodeQuery query = new EpisodeQuery("0202", "S001");
        // pager.getCount() below is checked equal to this page size.
        query.setPageSize(4);
        pager.load(query, new SeriesChildPager.ResultCallback2() {
            @Override
            public void onResult(int returnCode, String errorMsg) {
                answers.add(returnCode);
            }
        });
        awaitAnswer();
        // The callback's return code is boxed, so 0 is compared as an Integer; 0 is the result
        // each step expects.
        assertEquals(0, answers.get(0));
        assertEquals(4, pager.getCount());
        assertEquals("S001", pager.getItem(0).getSeriesCode());
    }

    @Test
    public void favouriteBookmarkAndPlayUrls() throws Exception {
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("programcode", "M001");
        fields.put("contentcode", "M001");
        fields.put("columncode", "0201");
        fields.put("programname", "River of Stars");
        // The same item carries the favourite flag and breakpoint that the later steps read back
        // from it.
        final BookmarkItem movie = new BookmarkItem(fields);

        movie.addFavorite(new BookmarkItem.AddFavoriteCallback() {
            @Override
            public void onResult(int returnCode, String errorMsg) {
                answers.add(returnCode);
            }
        });
        awaitAnswer();
        assertEquals(0, answers.get(0));
        assertTrue(movie.isFavorite());

        answers.clear();
        movie.removeFavorite(new BookmarkItem.RemoveFavoriteCallback() {
            @Override
            public void onResult(int returnCode, String errorMsg) {
                answers.add(returnCode);
            }
        });
        awaitAnswer();
        assertFalse(movie.isFavorite());

        answers.clear();
        movie.saveBookmark(1200, new BookmarkItem.StatusCallback() {
            @Override
            public void onResult(int returnCode, String errorMsg) {
                answers.add(returnCode);
            }
        });
        awaitAnswer();
        assertEquals(0, answers.get(0));
        // The breakpoint saved as the int 1200 is read back as the string "1200".
        assertEquals("1200", movie.getBreakpoint());

        answers.clear();
        movie.queryPlayUrl(new BookmarkItem.MultiplePlayUrlCallback() {
            @Override
            public void onResult(int returnCode, String errorMsg, ArrayList<PlayUrlInfo> playUrls) {
                answers.add(playUrls);
            }
        });
        awaitAnswer();
        List<?> urls = (List<?>) answers.get(0);
        assertFalse(urls.isEmpty());
        // Only the first play URL's auth id and non-empty URL are checked.
        assertEquals("0", ((PlayUrlInfo) urls.get(0)).getAuthId());
        assertTrue(((PlayUrlInfo) urls.get(0)).getPlayUrl().length() > 0);
    }
}
