package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;

/**
 * The login page as a new user (the guest) reaches it from the side menu's account row: the empty
 * fields are named in a dialog, a login brings the main page back, and with SMS login configured a
 * phone number logs in with the code the login server sent to it (a wrong code is refused, the
 * guest's session kept); the code serves that login only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class LoginPagesTest {

    /** The app started without a saved account: the guest is logged in on the main screen. */
    public static MainActivityNew mainAsGuest() throws Exception {
        startAsGuest();
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        PhoneScreen.waitFor(() -> main.findFragment(MainFragment.class).getView() != null);
        return main;
    }

    /** The app's start without a saved account: the guest's login sent. */
    static void startAsGuest() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<Object>(((java.util.Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        StandInServer.start();
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
    }

    /** The side menu's account row, tapped: the login page it opens. */
    public static LoginNewFragment loginFromMenu(MainActivityNew main) throws Exception {
        PhoneScreen.menuRow(main, AccountNewFragment.class);
        LoginNewFragment login = PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class));
        PhoneScreen.waitFor(() -> login.getView());
        return login;
    }

    /** The start's guest login answers late (a slow network): bob's Login, tapped meanwhile, logs bob in. */
    @Test
    public void loginTappedWhileTheStartsLoginRunsLogsTheUserIn() throws Exception {
        MainActivityNew main;
        synchronized (StandInServer.class) { // the server answers no one until the user has tapped Login
            startAsGuest();
            main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
            View login = loginFromMenu(main).getView();
            ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("bob");
            ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("bob123");
            com.talletia.iptvclient.android.Finger.tap(login.findViewById(R.id.register_txt));
        }
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);
        assertEquals(2, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("bob", new UserSession(main).getUserName());
    }

    @Test
    public void emptyPasswordIsNamedThenLoginBringsMainPageBack() throws Exception {
        MainActivityNew main = mainAsGuest();
        LoginNewFragment login = loginFromMenu(main);
        com.talletia.iptvclient.android.Finger.tap(login.getView().findViewById(R.id.register_txt));
        assertEquals("Please enter your account and password",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dlg_content)).getText().toString());
        com.talletia.iptvclient.android.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok));

        ((EditText) login.getView().findViewById(R.id.edtLoginUsername)).setText("alice");
        login.getView().findViewById(R.id.register_txt).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.login_no_password_tip),
                ((TextView) tip.findViewById(R.id.custom_dlg_content)).getText().toString());
        tip.findViewById(R.id.custom_dialog_ok).performClick();

        ((EditText) login.getView().findViewById(R.id.edtLoginPassword)).setText("alice123");
        login.getView().findViewById(R.id.register_txt).performClick();
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);
        MainFragment tabs = PhoneScreen.waitFor(() -> main.findFragment(MainFragment.class));
        PhoneScreen.waitFor(() -> tabs.isVisible());
        assertEquals(2, ActivityCollector.getInstance().getLoginStatus());
    }

    @Test
    public void configuredSmsLoginRefusesWrongCodeAndLogsInWithTheSentOne() throws Exception {
        MainActivityNew main = mainAsGuest();
        // The configuration panel (the day's code typed in the user box) turns SMS login on.
        LoginNewFragment login = loginFromMenu(main);
        ((EditText) login.getView().findViewById(R.id.edtLoginUsername))
                .setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        PopupWindow panel = PhoneScreen.waitFor(() -> {
            PopupWindow p = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        panel.getContentView().findViewById(R.id.tb_configure_use_sms_login).performClick();
        panel.getContentView().findViewById(R.id.tv_configure_done).performClick();
        main.onBackPressed();
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);

        LoginNewFragment smsLogin = loginFromMenu(main);
        SMSValidateLoginFragment sms = PhoneScreen.waitFor(() -> (SMSValidateLoginFragment)
                smsLogin.getChildFragmentManager().findFragmentById(R.id.login_sms_container));
        View page = PhoneScreen.waitFor(() -> sms.getView());
        ((EditText) page.findViewById(R.id.edt_phonenum)).setText("13800000002");
        page.findViewById(R.id.button_request).performClick();
        String firstToken = PhoneScreen.waitFor(() -> sms.extraText);
        String sent = StandInServer.smsTo("13800000002");
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText(sent.substring(0, 5) + (sent.charAt(5) == '9' ? '0' : '9'));
        String guestSession = com.talletia.androidsdk.login.LoginManager.getInstance().getSessionId();
        com.talletia.iptvclient.android.Finger.tap(page.findViewById(R.id.btnLogin));
        PhoneScreen.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("70116206"));
        // the guest's session, which the refused login leaves as it was
        assertTrue(com.talletia.androidsdk.login.LoginManager.getInstance().isLoggedIn());
        assertEquals(guestSession, com.talletia.androidsdk.login.LoginManager.getInstance().getSessionId());

        // A new code, asked for again, logs bob in; the main page comes back.
        page.findViewById(R.id.button_request).performClick();
        PhoneScreen.waitFor(() -> !firstToken.equals(sms.extraText));
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText(StandInServer.smsTo("13800000002"));
        page.findViewById(R.id.btnLogin).performClick();
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);
        assertEquals(2, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("bob", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));

        // The code and token served that login only: bob logs out on the Mine tab and the guest's
        // login (a password login) goes through.
        View mine = PhoneScreen.mineTab(main).getView();
        com.talletia.iptvclient.android.Finger.tap(mine.findViewById(R.id.rl_exit_account));
        com.talletia.iptvclient.android.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel));
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5);
    }
}
