package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5: the login page's register button opens registration; a new phone number and password
 * make an account on the user server, it logs in and the app starts again from the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class RegisterJobTest {

    @Test
    public void newAccountRegistersAndLogsIn() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        main.showLogin();
        LoginNewFragment login = Phone2.waitFor(() -> main.findFragment(LoginNewFragment.class));
        Phone2.waitFor(() -> login.getView()).findViewById(R.id.register).performClick();
        RegisterNewAccountFirstFragment register = Phone2.waitFor(() -> main.findFragment(RegisterNewAccountFirstFragment.class));
        View page = Phone2.waitFor(() -> register.getView());

        ((EditText) page.findViewById(R.id.edt_phonenum)).setText("13900000009");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("carol123");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("carol123");
        page.findViewById(R.id.cb_register_agree).performClick();
        ActivityCollector.getInstance().setLoginStatus(0);
        page.findViewById(R.id.btnNext).performClick();

        Intent restart = Phone2.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Splashscreen.class.getName(), restart.getComponent().getClassName());
        assertEquals(2, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("13900000009", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));
    }
}
