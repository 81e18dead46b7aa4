package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static com.talletia.iptvclient.android.fragments.PhoneScreen.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

/**
 * The phone's start with no network (a new process: its own class, as the tests of a class share
 * the sandbox's login state), opened twice: nobody logs in until the network comes back, then the
 * guest does; a switch to mobile data then prompts once.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

    @Test
    public void startWithoutNetworkLogsInOnceConnected() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // a debug build: the splash leaves the process-wide crash handler alone
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // no network: the system's last connectivity broadcast told none, and nothing reaches the
        // server (every connection goes to a closed port)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
            // the version check and the guest login fail; the splash goes on after its wait
            waitFor(() -> shadowOf(splash).getNextStartedActivity());
            assertEquals(0, ActivityCollector.getInstance().getLoginStatus());
            // opened again from the launcher in the same process, still offline
            Activity again = Robolectric.buildActivity(Splashscreen.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            waitFor(() -> shadowOf(again).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(network);
        }

        // the device joins a Wi-Fi network and the system sends its connectivity broadcast
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5 ? Boolean.TRUE : null);

        // then it switches to mobile data: the prompt shows once
        int shown = ShadowToast.shownToastCount();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mobile data prompts", 1, ShadowToast.shownToastCount() - shown);
        assertEquals("You are using mobile data", ShadowToast.getTextOfLatestToast());
    }
}
