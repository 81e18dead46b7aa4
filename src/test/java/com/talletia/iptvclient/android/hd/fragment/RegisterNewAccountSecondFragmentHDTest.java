package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * On the guest's login page of the Mine tab, Register; a phone number and its
 * password typed on the first register page, Next, and the SMS code typed on the code page into the
 * field its hint names register the number, which is kept as the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RegisterNewAccountSecondFragmentHDTest {

    @Test
    public void phoneNumberRegistersWithItsCode() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final UserSession session = new UserSession(screen.activity);
        Finger.tap(screen.tab(3).findFragment(MineFragmentHD.class).getView().findViewById(R.id.btnRegister));
        View first = screen.top();
        ForgetPasswordFirstFragmentHDTest.type(first, "Phone number", "13800000077");
        ForgetPasswordFirstFragmentHDTest.type(first, "New password", "newpass77");
        ForgetPasswordFirstFragmentHDTest.type(first, "Confirm the password", "newpass77");
        Finger.tap(first.findViewById(R.id.btnNext));
        View page = screen.top();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return StandInServer.smsTo("13800000077") != null;
            }
        });
        ForgetPasswordFirstFragmentHDTest.type(page, "SMS code", StandInServer.smsTo("13800000077"));
        Finger.tap(page.findViewById(R.id.btnOk));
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
