package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Job 29 of the tablet: a phone number registers with its SMS code and is kept as the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RegisterNewAccountSecondFragmentHDTest {

    @Test
    public void phoneNumberRegistersWithItsCode() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final UserSession session = new UserSession(screen.activity);
        Bundle args = new Bundle();
        args.putString("PhoneNum", "13800000077");
        args.putString("Password", "newpass77");
        RegisterNewAccountSecondFragmentHD page = screen.open(new RegisterNewAccountSecondFragmentHD(), args);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return StandInServer.smsTo("13800000077") != null;
            }
        });
        page.validateCodeEdit.setText(StandInServer.smsTo("13800000077"));
        page.getView().findViewById(R.id.btnOk).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "13800000077".equals(session.getUserName());
            }
        });
        assertEquals("13800000077", session.getUserName());
        assertEquals("newpass77", session.getPassword());
        screen.close();
    }
}
