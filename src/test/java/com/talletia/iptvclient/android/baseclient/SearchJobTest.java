/*
 * Logs alice in before the test, then runs four searches in turn: VOD search by keyword, hot
 * keywords, hint keywords for a prefix, and EPG search. Each callback adds one item to the shared
 * answers list, and awaitAnswer polls until the list is non-empty. The list is cleared before each
 * next search, so every step reads only its own answer at index 0.
 */
package com.talletia.iptvclient.android.baseclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talletia.iptvclient.android.baseclient.search.EpgSearchHelper;
import com.talletia.iptvclient.android.baseclient.search.HintKeywords;
import com.talletia.iptvclient.android.baseclient.search.HotKeywords;
import com.talletia.iptvclient.android.baseclient.search.VodSearchLoader;
import com.talletia.iptvclient.android.baseclient.searchmodel.HotKeyword;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchRequest;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search on the search server (VOD, hot and hint words) and through the EPG. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * Holds whatever each callback stores: an int return code, a copied keyword list, a string
     * code or EPG data.
     */
    private final List<Object> answers = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        EpgTestSupport.login("alice", "alice123");
    }

    /**
     * Fails with "no answer" if the await ends while nothing has been stored.
     */
    private void awaitAnswer() throws InterruptedException {
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            @Override
            public boolean done() {
                return !answers.isEmpty();
            }
        });
        assertFalse("no answer", answers.isEmpty());
    }

    @Test
    public void searchFindsVodsAndWords() throws Exception {
        // The query's values, page size included, are passed as strings.
        SearchQuery query = new SearchQuery("4", "eng");
        query.setKeyword("river");
        query.setPageSize("10");
        final VodSearchLoader vods = new VodSearchLoader(query);
        // Page numbers start at 1 here.
        vods.loadPage(1, new VodSearchLoader.SearchVodListCallback() {
            @Override
            public void onResult(int retCode, String desc) {
                answers.add(retCode);
            }
        });
        awaitAnswer();
        // An int return code of 0 is the success case this test expects.
        assertEquals(0, answers.get(0));
        assertTrue(vods.getTotalCount() > 0);
        // The first item must contain the keyword, compared in lower case.
        assertTrue(vods.getItem(0).getProgramName().toLowerCase().contains("river"));

        // Cleared so awaitAnswer waits for this search and not the previous one.
        answers.clear();
        new HotKeywords("0", "eng", "").query(1, new HotKeywords.HotKeywordsListener() {
            @Override
            public void onResult(String returncode, String errormsg, List<HotKeyword> hotKeywords) {
                // Copied so the assertion sees the list as it was delivered.
                answers.add(new ArrayList<HotKeyword>(hotKeywords));
            }
        });
        awaitAnswer();
        assertFalse(((List<?>) answers.get(0)).isEmpty());

        answers.clear();
        // The prefix "riv" must bring back hints for the keyword searched above.
        final HintKeywords hints = new HintKeywords(new SearchRequest("riv", "16|17|18", "4", "0", "eng"));
        hints.query(1, new HintKeywords.HintKeywordsListener() {
            @Override
            public void onResult(String returncode, String errormsg) {
                answers.add(returncode);
            }
        });
        awaitAnswer();
        // This callback gives its return code as the string "0", not an int.
        assertEquals("0", answers.get(0));
        assertTrue(hints.getTotalCount() > 0);

        answers.clear();
        new EpgSearchHelper(RuntimeEnvironment.getApplication(), "river", "0").query(10, 1,
                new EpgSearchHelper.EpgSearchListener() {
                    @Override
                    public void onError(int errorcode, String description) {
                        // An error is stored as "error " plus its code, so it shows in the failure
                        // message below.
                        answers.add("error " + errorcode);
                    }

                    @Override
                    public void onData(String data) {
                        answers.add(data);
                    }
                });
        awaitAnswer();
        // The EPG search answers with raw data text, which must mention "River".
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("River"));
    }
}
