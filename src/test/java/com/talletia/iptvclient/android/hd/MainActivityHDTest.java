/*
 * Runs tablet login flows on MainActivityHD against StandInServer. The first test completes a
 * guest login before the activity is built, waiting on both the SDK's LoginManager and the posted
 * results, then opens the login page, sends a wrong password, clears it with its button and sends
 * the right one, counting LoginSuccessEvent posts on the EventBus. The second holds the
 * StandInServer class lock while it starts the guest login, opens the Mine tab and taps Login as
 * bob, then waits for the account page to replace the login page. Each test destroys its activity
 * controller at the end.
 */
package com.talletia.iptvclient.android.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.hd.fragment.AccountInfoFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.LoginNewFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.MainFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.MineFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.TabletScreen;
import com.talletia.iptvclient.android.hd.model.LoginSuccessEvent;
import com.talletia.iptvclient.android.widget.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The login page, opened to the guest with an empty user field, logs in
 * through the main screen; a wrong password is refused and cleared with its clear button, the right
 * one logs in and the pop-up login page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MainActivityHDTest {

    public static class Logins {
        int succeeded;

        @Subscribe
        public void onEvent(LoginSuccessEvent event) {
            // A count rather than a flag lets the test assert zero after the wrong password and
            // exactly one after the right one.
            succeeded++;
        }
    }

    @Test
    public void loginPageRefusesAWrongPasswordAndLogsInWithTheRightOne() throws Exception {
        StandInServer.start();
        // as the start does: the guest logs in before the main screen opens, and its result (after
        // the client's media services and language) comes before the user goes on
        TabletScreen.Results start = new TabletScreen.Results();
        // Registered before login() so a result posted during the login is not missed.
        EventBus.getDefault().register(start);
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
        // Up to 200 rounds of 20 ms sleep, each followed by running queued main-thread work so
        // callbacks land; the loop ends once the SDK's LoginManager reports a login and start has
        // been posted to.
        for (int i = 0; i < 200 && !(com.talletia.androidsdk.login.LoginManager.getInstance().isLoggedIn() && start.posted); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistered so later posts in this test do not reach it.
        EventBus.getDefault().unregister(start);
        ActivityController<MainActivityHD> controller = Robolectric.buildActivity(MainActivityHD.class).setup();
        MainActivityHD activity = controller.get();
        Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        LoginManager.getInstance().setLoginInProgress(false);

        activity.showLogin(true);
        // showLogin puts the login page on top at once, with no wait.
        assertTrue(activity.getTopFragment() instanceof LoginNewFragmentHD);
        EditText user = activity.getTopFragment().getView().findViewById(R.id.edtLoginUsername);
        EditText password = activity.getTopFragment().getView().findViewById(R.id.edtLoginPassword);
        assertEquals("", user.getText().toString()); // the guest's account is not offered

        user.setText("alice");
        password.setText("wrong");
        Finger.tap(activity.getTopFragment().getView().findViewById(R.id.btnLogin));
        // Polls up to 200 rounds for the first toast, the answer to the wrong password.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Login failed: wrong password", ShadowToast.getTextOfLatestToast());
        // The refused login must post no LoginSuccessEvent.
        assertEquals(0, logins.succeeded);
        Finger.tap(activity.getTopFragment().getView().findViewById(R.id.img_password_clear));
        // The clear button empties the password field synchronously.
        assertEquals("", password.getText().toString());

        password.setText("alice123");
        Finger.tap(activity.getTopFragment().getView().findViewById(R.id.btnLogin));
        // Polls until one LoginSuccessEvent has arrived, or about 4 seconds of sleep have passed.
        for (int i = 0; i < 200 && logins.succeeded == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, logins.succeeded);
        assertTrue(com.talletia.androidsdk.login.LoginManager.getInstance().isLoggedIn());
        // The pop-up login page has left the top once the login succeeded.
        assertTrue(!(activity.getTopFragment() instanceof LoginNewFragmentHD));
        EventBus.getDefault().unregister(logins);
        // the screen leaves the event bus as it does when it closes
        controller.pause().stop().destroy();
    }

    /** The start's guest login answers late (a slow network): bob's Login, tapped on the Mine tab meanwhile, logs bob in. */
    @Test
    public void loginTappedWhileTheStartsLoginRunsLogsTheUserIn() throws Exception {
        // The server is started outside the lock block below.
        StandInServer.start();
        ActivityController<MainActivityHD> controller;
        final MineFragmentHD mine;
        // Everything in this block, from the guest login to the Login tap, runs while the
        // StandInServer class lock is held.
        synchronized (StandInServer.class) { // the server answers no one until the user has tapped Login
            LoginManager.getInstance().setLoginInProgress(false);
            LoginManager.getInstance().login(RuntimeEnvironment.getApplication());
            controller = Robolectric.buildActivity(MainActivityHD.class).setup();
            // Item 3 of the bottom bar is the Mine tab.
            Finger.tap(((BottomBar) controller.get().findViewById(R.id.bottomBar)).getItem(3));
            // The activity's first fragment is taken to be MainFragmentHD; the Mine fragment is
            // looked up inside it.
            mine = ((MainFragmentHD) controller.get().getSupportFragmentManager().getFragments().get(0)).findFragment(MineFragmentHD.class);
            View login = mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container).getView();
            ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("bob");
            ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("bob123");
            // The tap is sent before the lock is released, so bob's login is already asked for
            // when the late guest answer can arrive.
            Finger.tap(login.findViewById(R.id.btnLogin));
        }
        // Polls up to 300 rounds of 20 ms until the Mine container holds the account page.
        for (int i = 0; i < 300 && !(mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container) instanceof AccountInfoFragmentHD); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment account = mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container);
        // An exact class match, so a subclass in the container would fail.
        assertEquals(AccountInfoFragmentHD.class, account.getClass());
        // The account page shows bob, not the guest whose login answered late.
        assertEquals("bob", ((TextView) account.getView().findViewById(R.id.txt_username_content)).getText().toString());
        controller.pause().stop().destroy();
    }
}
