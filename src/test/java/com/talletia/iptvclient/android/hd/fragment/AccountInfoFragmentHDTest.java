package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 25 of the tablet: log out from the account page, into guest mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AccountInfoFragmentHDTest {

    @Test
    public void logoutEntersGuestMode() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final UserSession session = new UserSession(screen.activity);
        AccountInfoFragmentHD page = screen.open(new AccountInfoFragmentHD(), new Bundle());
        page.getView().findViewById(R.id.btn_account_logout).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "guest".equals(session.getUserName());
            }
        });
        assertEquals("guest", session.getUserName());
        screen.close();
    }
}
