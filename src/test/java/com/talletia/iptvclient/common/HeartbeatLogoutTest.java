package com.talletia.iptvclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.fragments.LoginPagesTest;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * After a login the app runs its heartbeat service; a heartbeat broadcast sends a heartbeat
 * that the server answers, and the logout broadcast, taken by the main screen, logs the user out,
 * ends the service, and the guest logs in, whom the Mine tab shows; a heartbeat broadcast then
 * brings back no error to broadcast again (no heartbeat goes out without a session). A session
 * the server no longer knows ends as that logout does. One heartbeat answers each broadcast, though
 * the guest's login and then alice's each started the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HeartbeatLogoutTest {

    private View mine;
    private Application app;
    private MsgService service;
    private List<String> heartbeats;

    /**
     * The guest at the start, the heartbeat service started for it; alice logs in over the guest on
     * the side menu's login page, which starts the running service again; a first heartbeat broadcast answered.
     */
    @Before
    public void aliceOverTheGuestWithHeartbeats() throws Exception {
        MainActivityNew main = LoginPagesTest.mainAsGuest();
        app = RuntimeEnvironment.getApplication();
        ServiceController<MsgService> running = Robolectric.buildService(MsgService.class, started(app)).create().startCommand(0, 1);
        View login = LoginPagesTest.loginFromMenu(main).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("alice");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("alice123");
        Finger.tap(login.findViewById(R.id.register_txt));
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);
        service = running.withIntent(started(app)).startCommand(0, 2).get();
        mine = PhoneScreen.mineTab(main).getView();
        heartbeats = answers();
        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));
        PhoneScreen.waitFor(() -> !heartbeats.isEmpty());
    }

    @Test
    public void loginStartsHeartbeatsAndLogoutBroadcastLogsOut() throws Exception {
        assertEquals("0", heartbeats.get(0));

        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.logout")
                .putExtra("BroadcastParamField", "Logout"));
        PhoneScreen.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));

        guestShown(mine);
        for (String answer : heartbeats) {
            assertEquals("0", answer);
        }
        assertEquals(2, heartbeatBroadcasts(app));
    }

    /**
     * alice's session ends at the server (she logged out with it elsewhere): the next heartbeat,
     * which the server refuses, ends it here as a logout does, once, and the guest logs in.
     */
    @Test
    public void sessionTheServerDroppedEndsAtTheNextHeartbeat() throws Exception {
        sessionEndedAtTheServer();
        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));

        guestShown(mine);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(Arrays.asList("0"), heartbeats); // one heartbeat a broadcast
        assertEquals(2, heartbeatBroadcasts(app));
    }

    /** The session is logged out at the server, as from elsewhere: the stand-in no longer knows it. */
    public static void sessionEndedAtTheServer() throws Exception {
        HttpURLConnection logout = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/iptvepg/sdk/logout").openConnection();
        logout.setRequestProperty("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        logout.getInputStream().close();
    }

    /** The heartbeat service's start that the app asked Android for. */
    public static Intent started(Application app) throws InterruptedException {
        return PhoneScreen.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next != null && MsgService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** The heartbeat answers the SDK hands its listeners from now on. */
    private static List<String> answers() {
        final List<String> heartbeats = new ArrayList<String>();
        LoginManager.getInstance().addListener(new LoginManager.LoginListener() {
            public void onLoginSuccess(String status, String desc) { }
            public void onLoginFailed(int code, String status, String desc) { }
            public void onLoginError(int code, String status, String desc) { }
            public void onLogout(String status, String desc) { }
            public void onHeartbeat(String status, String desc) {
                heartbeats.add(status);
            }
        });
        return heartbeats;
    }

    /** The guest, logged in, on the Mine tab; task by task, for at most 15 s: broadcasts that loop never leave the main thread idle. */
    private static void guestShown(View mine) throws InterruptedException {
        TextView account = (TextView) mine.findViewById(R.id.txt_account);
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && !(ActivityCollector.getInstance().getLoginStatus() == 5 && "Log in".equals(account.getText().toString())); ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(30);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals("Log in", account.getText().toString());
        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        assertEquals(View.GONE, mine.findViewById(R.id.buttom_exit).getVisibility());
    }

    private static int heartbeatBroadcasts(Application app) {
        int sent = 0;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            sent += broadcast.getAction().endsWith("action.heartbeat") ? 1 : 0;
        }
        return sent;
    }
}
