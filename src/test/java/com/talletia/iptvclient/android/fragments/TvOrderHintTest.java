/*
 * Logs a guest in against StandInServer, opens the main screen, selects CH102 in the TV tab and
 * taps the mini player's play button, then waits for the order hint to appear. The guest login has
 * to reach status 5 before the activity is built, so the TV tab opens with that session already in
 * place. The channel list is waited for before the selection so the channel code is among the
 * loaded channels.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A guest taps play on a paid channel in the TV tab's mini player and gets the order hint. */
@RunWith(RobolectricTestRunner.class)
public class TvOrderHintTest {

    @Test
    public void guestGetsOrderHint() throws Exception {
        // The server has to be running before login() below, since that login's requests go to it.
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // This line and the next two return the login flag, the in-progress mark and the login
        // status to a logged-out start, so login() does not begin from whatever an earlier test in
        // the same sandbox left.
        new UserSession(context).setLoginFlag(false);
        LoginManager.getInstance().setLoginInProgress(false);
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().login(context);
        // Polls until the status reaches 5; the activity is built only after this, so it starts
        // with the session in place.
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        TvFragmentNew tv = PhoneScreen.tvTab(main);
        TvChannelsFragment list = PhoneScreen.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        PhoneScreen.waitFor(() -> list.allChannels != null && !list.allChannels.isEmpty());
        // Only selects the channel; the play tap on the next line is what brings up the hint.
        tv.selectChannel("CH102", false);
        tv.getView().findViewById(R.id.imgvew_play).performClick();
        View hint = tv.getView().findViewById(R.id.llayout_small_screen_order_hint);
        // The hint can appear after a server answer, so its visibility is polled before the
        // assert.
        PhoneScreen.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
