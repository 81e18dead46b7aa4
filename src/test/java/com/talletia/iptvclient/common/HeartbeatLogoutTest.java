package com.talletia.iptvclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 2: the heartbeat service's heartbeat on the session, and logout ending the service. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatLogoutTest {

    @Test
    public void heartbeatThenLogoutStopsTheService() throws Exception {
        EpgTestSupport.login("alice", "alice123");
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
        MsgService service = Robolectric.buildService(MsgService.class).create().startCommand(0, 1).get();

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            public boolean done() {
                return !heartbeats.isEmpty();
            }
        });
        assertEquals("0", heartbeats.get(0));

        LoginManager.getInstance().logout();
        EpgTestSupport.await(new EpgTestSupport.Probe() {
            public boolean done() {
                return !LoginManager.getInstance().isLoggedIn() && shadowOf(service).isStoppedBySelf();
            }
        });
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
