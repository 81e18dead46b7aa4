package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;

/**
 * Job 28 of the tablet: with SMS login turned on, the guest's login page of the Mine tab lays the
 * SMS page over itself, where a phone number logs in with the SMS code that the login server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SMSValidateLoginFragmentHDTest {

    @Test
    public void phoneLogsInWithItsSmsCode() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final UserSession session = new UserSession(screen.activity);
        // The configuration panel (the day's code typed in the login page's user box) turns SMS login on.
        View mine = screen.tab(3).findFragment(MineFragmentHD.class).getView();
        EditText user = mine.findViewById(R.id.edtLoginUsername);
        Finger.tap(user);
        user.setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        final PopupWindow[] panel = {null};
        screen.await(() -> (panel[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        Finger.tap(panel[0].getContentView().findViewById(R.id.tb_configure_use_sms_login));
        Finger.tap(panel[0].getContentView().findViewById(R.id.tv_configure_done));
        // the account row shows the login page again, with the SMS page over it
        Finger.tapRow((ListView) mine.findViewById(R.id.mine_left_list), 0);
        final SMSValidateLoginFragmentHD page = (SMSValidateLoginFragmentHD) screen.topPage();
        ForgetPasswordFirstFragmentHDTest.type(page.getView(), "Phone number", "13800000001");
        Finger.tap(page.getView().findViewById(R.id.button_request));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return page.userId != null && !page.userId.isEmpty();
            }
        });
        ForgetPasswordFirstFragmentHDTest.type(page.getView(), "SMS code", StandInServer.smsTo("13800000001"));
        final TabletScreen.Logins logins = new TabletScreen.Logins();
        EventBus.getDefault().register(logins);
        Finger.tap(page.getView().findViewById(R.id.btnLogin));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return logins.succeeded;
            }
        });
        EventBus.getDefault().unregister(logins);
        assertTrue(logins.succeeded);
        assertEquals("13800000001", session.getUserName());
        // the SMS page closes after its login
        assertFalse(screen.topPage() instanceof SMSValidateLoginFragmentHD);
        screen.close();
    }
}
