package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The start's automatic login of a saved account, the guest login, and a refused password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    public static class Results {
        DetailHolder last;

        @Subscribe
        public void onEvent(DetailHolder result) {
            last = result;
        }
    }

    private final Results results = new Results();

    private Context context;

    @Before
    public void setUp() {
        StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(results);
        // LoginManager is reached through getInstance and so is shared by the tests of this class;
        // the flag is cleared so each test starts with no login marked as in progress.
        LoginManager.getInstance().setLoginInProgress(false);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(results);
    }

    /**
     * Each pass idles the main looper so posted work runs, then sleeps 20 ms, for at most about
     * 500 passes. On time-out it returns null, so the caller's getTitle throws
     * NullPointerException rather than failing an assertion.
     */
    private DetailHolder awaitResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.last == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return results.last;
    }

    @Test
    public void savedAccountLogsInByItself() throws Exception {
        // The account is saved through UserSession with auto-login and the login flag set, so
        // login(context) finds it and uses these credentials.
        UserSession saved = new UserSession(context);
        saved.setUserName("alice");
        saved.setPassword("alice123");
        saved.setAutoLogin(true);
        saved.setLoginFlag(true);

        LoginManager.getInstance().login(context);

        assertEquals("0", awaitResult().getTitle());
        // The login status after an account login; the guest test below expects 5 instead.
        assertEquals(2, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("alice", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));
    }

    @Test
    public void withoutSavedAccountTheGuestLogsIn() throws Exception {
        LoginManager.getInstance().login(context);

        assertEquals("0", awaitResult().getTitle());
        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        assertEquals("guestphone", com.talletia.androidsdk.login.LoginManager.getInstance().getUserName());
    }

    @Test
    public void wrongPasswordIsRefusedWithItsCode() throws Exception {
        // init comes first so that the status read next is the one the initialised manager holds
        // before the refused attempt.
        LoginManager.getInstance().init(context);
        int held = ActivityCollector.getInstance().getLoginStatus();
        LoginManager.getInstance().login("alice", "not-her-password");

        // On refusal the title carries the server's error code instead of "0".
        assertEquals("70116206", awaitResult().getTitle());
        assertEquals(held, ActivityCollector.getInstance().getLoginStatus()); // the session held before stays
    }
}
