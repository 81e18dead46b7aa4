package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Job 28 of the tablet: a phone number logs in with the SMS code that the login server sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SMSValidateLoginFragmentHDTest {

    @Test
    public void phoneLogsInWithItsSmsCode() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final UserSession session = new UserSession(screen.activity);
        final SMSValidateLoginFragmentHD page = screen.open(new SMSValidateLoginFragmentHD(), new Bundle());
        ((EditText) page.getView().findViewById(R.id.edt_phonenum)).setText("13800000001");
        page.getView().findViewById(R.id.button_request).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return page.userId != null && !page.userId.isEmpty();
            }
        });
        ((EditText) page.getView().findViewById(R.id.edt_validate_code)).setText(StandInServer.smsTo("13800000001"));
        ((CompoundButton) page.getView().findViewById(R.id.tg_remember)).setChecked(true);
        final TabletScreen.Logins logins = new TabletScreen.Logins();
        EventBus.getDefault().register(logins);
        page.getView().findViewById(R.id.btnLogin).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return logins.succeeded;
            }
        });
        EventBus.getDefault().unregister(logins);
        assertTrue(logins.succeeded);
        assertEquals("13800000001", session.getUserName());
        screen.close();
    }
}
