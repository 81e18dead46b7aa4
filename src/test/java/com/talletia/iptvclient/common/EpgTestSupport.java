package com.talletia.iptvclient.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.login.LoginManager;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The stand-in server up and a user logged in through the SDK, for tests of EPG calls. */
public final class EpgTestSupport {

    public interface Probe {
        boolean done();
    }

    private EpgTestSupport() {
    }

    /** Runs the main looper until probe is done (at most 10 s). */
    public static void await(Probe probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!probe.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void login(String user, String password) throws InterruptedException {
        StandInServer.start();
        AppContext.init(RuntimeEnvironment.getApplication(), null);
        final LoginManager sdk = LoginManager.getInstance();
        sdk.login(user, password);
        await(new Probe() {
            @Override
            public boolean done() {
                return sdk.isLoggedIn();
            }
        });
    }
}
