package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 23 of the tablet: the parental rating level is changed on the EPG and kept in the session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ParentalControlFragmentHDTest {

    @Test
    public void levelPickedInEditModeIsSaved() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final UserSession session = new UserSession(screen.activity);
        ParentalControlFragmentHD page = screen.open(new ParentalControlFragmentHD(), new Bundle());
        page.getView().findViewById(R.id.lock_nomal_btn_edit).performClick();
        ListView levels = (ListView) page.getView().findViewById(R.id.level_list);
        levels.getAdapter().getView(1, null, levels).performClick();
        page.getView().findViewById(R.id.lock_confrim_ok).performClick();
        // the portal shows block titles (IsShowBlockTitle 1): "yes" to showing the locked level's
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.more_logout_dialog_ok).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return session.getLimitLevel() == 2;
            }
        });
        assertEquals(2, session.getLimitLevel());
        screen.close();
    }
}
