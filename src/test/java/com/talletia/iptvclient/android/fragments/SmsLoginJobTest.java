package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: on the login page's SMS-code page bob's phone number gets a code from the login server
 * and logs in with it; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SmsLoginJobTest {

    /** The login page with its SMS page, bob's number typed and a code sent to it. */
    private static View smsPageWithCode() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        main.showLogin();
        LoginNewFragment login = Phone2.waitFor(() -> main.findFragment(LoginNewFragment.class));
        SMSValidateLoginFragment sms = new SMSValidateLoginFragment();
        sms.setArguments(new Bundle());
        login.getChildFragmentManager().beginTransaction().add(sms, "sms").commitNow();
        View page = Phone2.waitFor(() -> sms.getView());

        ((EditText) page.findViewById(R.id.edt_phonenum)).setText("13800000002");
        page.findViewById(R.id.button_request).performClick();
        Phone2.waitFor(() -> sms.extraText);
        return page;
    }

    @Test
    public void phoneLogsInWithSmsCode() throws Exception {
        View page = smsPageWithCode();
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText("246810");
        ActivityCollector.getInstance().setLoginStatus(0);
        page.findViewById(R.id.btnLogin).performClick();
        Phone2.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        assertEquals("bob", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        View page = smsPageWithCode();
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText("111111");
        page.findViewById(R.id.btnLogin).performClick();
        String refused = Phone2.waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertTrue(refused, refused.contains("70116206"));
        assertEquals(0, ActivityCollector.getInstance().getLoginStatus());
    }
}
