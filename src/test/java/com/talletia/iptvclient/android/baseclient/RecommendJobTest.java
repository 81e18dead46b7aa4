/*
 * Logs alice in, builds a minimal detail for movie M001 and asks RecommendVodLoader for
 * recommendations. The listener stores a copy of each list it receives, and onFail throws from
 * inside the callback. The test waits until an answer is stored, then requires a non-empty first
 * list that never contains M001 itself.
 */
package com.talletia.iptvclient.android.baseclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Recommendations for a detail page from the recommend server. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {

    @Test
    public void detailPageGetsOtherProgrammes() throws Exception {
        EpgTestSupport.login("alice", "alice123");
        // Program code, content code, column code and program type are the only fields set on the
        // detail.
        ProgramDetail movie = new ProgramDetail();
        movie.setProgramCode("M001");
        movie.setContentCode("M001");
        movie.setColumnCode("0201");
        movie.setProgramType("0");
        // Final so the anonymous listener can add to it; the await below polls its size.
        final List<ArrayList<ProgramDetail>> answers = new ArrayList<ArrayList<ProgramDetail>>();
        new RecommendVodLoader().startRecommend(RuntimeEnvironment.getApplication(), movie,
                new RecommendVodLoader.RecommendListener() {
                    @Override
                    public void onSuccess(ArrayList<ProgramDetail> recommendList) {
                        // The answer is copied as it arrives, so the assertions read the list as
                        // delivered.
                        answers.add(new ArrayList<ProgramDetail>(recommendList));
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        // A failed request throws an AssertionError on the thread that runs
                        // onFail, carrying the error code and message.
                        throw new AssertionError("recommend failed " + error + " " + msg);
                    }
                });
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            @Override
            public boolean done() {
                return !answers.isEmpty();
            }
        });
        // Checked again after the await, so a wait that ended without an answer fails here.
        assertFalse(answers.isEmpty());
        assertFalse(answers.get(0).isEmpty());
        for (ProgramDetail p : answers.get(0)) {
            // No recommendation may be the movie the detail page already shows.
            assertNotEquals("M001", p.getProgramCode());
        }
    }
}
