package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.HeartbeatLogoutTest;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;

/**
 * With SMS login turned on, the guest's login page of the Mine tab lays the
 * SMS page over itself, where a phone number logs in with the SMS code that the login server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SMSValidateLoginFragmentHDTest {

    @Test
    public void phoneLogsInWithItsSmsCode() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final UserSession session = new UserSession(screen.activity);
        MineFragmentHD mine = smsLoginOn(screen);
        // the account row shows the login page again, with the SMS page over it
        Finger.tapRow((ListView) mine.getView().findViewById(R.id.mine_left_list), 0);
        final SMSValidateLoginFragmentHD page = smsPage(mine);
        final TabletScreen.Logins logins = new TabletScreen.Logins();
        EventBus.getDefault().register(logins);
        smsLogin(screen, page, "13800000001");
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
        assertFalse(page.isAdded());
        screen.close();
    }

    /**
     * bob logs in by password on the Mine tab's login page, where SMS login was just turned on, and
     * watches the TV tab; the server ends his session and the guest logs in: the TV tab still shows
     * and the tabs work; Mine shows the login page with the SMS page over it, whose Back goes back
     * to the password login.
     */
    @Test
    public void sessionEndedOnTheTvTabLeavesTheTvTabShown() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        final MineFragmentHD mine = smsLoginOn(screen);
        View login = mine.findFragment(LoginNewFragmentHD.class).getView();
        EditText user = login.findViewById(R.id.edtLoginUsername);
        Finger.tap(user);
        user.setText("bob");
        EditText password = login.findViewById(R.id.edtLoginPassword);
        Finger.tap(password);
        password.setText("bob123");
        Finger.tap(login.findViewById(R.id.btnLogin));
        screen.await(() -> mine.findFragment(AccountInfoFragmentHD.class) != null);
        MainFragmentHD main = screen.tab(0);
        Robolectric.buildService(MsgService.class, HeartbeatLogoutTest.started(screen.activity.getApplication())).create().startCommand(0, 1);
        HeartbeatLogoutTest.sessionEndedAtTheServer();
        screen.activity.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));
        screen.await(() -> ActivityCollector.getInstance().getLoginStatus() == 5 && mine.findFragment(LoginNewFragmentHD.class) != null);

        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("the page over the main screen", MainFragmentHD.class, screen.topPage().getClass());
        assertTrue(main.fragments.get(0).getView().isShown());
        screen.tab(1);
        assertTrue(main.fragments.get(1).getView().isShown());
        screen.tab(3);
        assertTrue(smsPage(mine).getView().isShown());
        Finger.tap(smsPage(mine).getView().findViewById(R.id.btn_back));
        assertNull(smsPage(mine));
        assertTrue(mine.findFragment(LoginNewFragmentHD.class).getView().findViewById(R.id.btnLogin).isShown());
        screen.close();
    }

    /**
     * A guest's Favourites row asks to log in first; OK opens the pop-up login with the SMS page,
     * where bob logs in by his SMS code: the pop-up closes, and Mine shows bob's account and favourites.
     */
    @Test
    public void smsLoginFromThePopUpLoginClosesIt() throws Exception {
        final TabletScreen screen = new TabletScreen("guestphone", "guest");
        MineFragmentHD mine = smsLoginOn(screen);
        screen.mineRow(2);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        final SMSValidateLoginFragmentHD page = screen.activity.findFragment(LoginNewFragmentHD.class).findFragment(SMSValidateLoginFragmentHD.class);
        smsLogin(screen, page, "13800000002");
        screen.await(() -> mine.findFragment(AccountInfoFragmentHD.class) != null);

        assertEquals("the page over the main screen", MainFragmentHD.class, screen.topPage().getClass());
        View account = mine.findFragment(AccountInfoFragmentHD.class).getView();
        assertTrue(account.isShown());
        assertEquals("13800000002", ((TextView) account.findViewById(R.id.txt_username_content)).getText().toString());
        screen.mineRow(2);
        assertTrue(mine.findFragment(MyFavoriteFragmentHD.class).getView().isShown());
        screen.close();
    }

    /** The configuration panel (the day's code typed in the login page's user box) turns SMS login on; the Mine tab. */
    private static MineFragmentHD smsLoginOn(TabletScreen screen) throws InterruptedException {
        MineFragmentHD mine = screen.tab(3).findFragment(MineFragmentHD.class);
        EditText user = mine.getView().findViewById(R.id.edtLoginUsername);
        Finger.tap(user);
        user.setText("zxiptv" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        final PopupWindow[] panel = {null};
        screen.await(() -> (panel[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        Finger.tap(panel[0].getContentView().findViewById(R.id.tb_configure_use_sms_login));
        Finger.tap(panel[0].getContentView().findViewById(R.id.tv_configure_done));
        return mine;
    }

    /** On the SMS page: the phone number, Get code, the code the stand-in sent that phone, Login. */
    private static void smsLogin(TabletScreen screen, final SMSValidateLoginFragmentHD page, String phone) throws InterruptedException {
        ForgetPasswordFirstFragmentHDTest.type(page.getView(), "Phone number", phone);
        Finger.tap(page.getView().findViewById(R.id.button_request));
        screen.await(() -> page.userId != null && !page.userId.isEmpty());
        ForgetPasswordFirstFragmentHDTest.type(page.getView(), "SMS code", StandInServer.smsTo(phone));
        Finger.tap(page.getView().findViewById(R.id.btnLogin));
    }

    /** The SMS page that the Mine tab's login page holds, or null. */
    private static SMSValidateLoginFragmentHD smsPage(MineFragmentHD mine) {
        LoginNewFragmentHD login = mine.findFragment(LoginNewFragmentHD.class);
        return login == null ? null : login.findFragment(SMSValidateLoginFragmentHD.class);
    }
}
