package com.talletia.iptvclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.fragments.Phone2;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: after a login the app runs its heartbeat service; a heartbeat broadcast sends a heartbeat
 * that the server answers, and the logout broadcast, taken by the main screen, logs the user out
 * and ends the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HeartbeatLogoutTest {

    @Test
    public void loginStartsHeartbeatsAndLogoutBroadcastLogsOut() throws Exception {
        Phone2.mainAsAlice();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Phone2.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next != null && MsgService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // Android creates and starts the service the app asked for.
        MsgService service = Robolectric.buildService(MsgService.class, started).create().startCommand(0, 1).get();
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

        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));
        Phone2.waitFor(() -> !heartbeats.isEmpty());
        assertEquals("0", heartbeats.get(0));

        app.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.logout")
                .putExtra("BroadcastParamField", "Logout"));
        Phone2.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(0, ActivityCollector.getInstance().getLoginStatus());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
