/*
 * Three tablet account tests. One logs out from the account page and waits until UserSession
 * reports the guestphone user. One logs bob in on the Mine tab, starts MsgService, has the server
 * end the session and sends a heartbeat broadcast, expecting the Mine tab to return to the login
 * page with status 5. One taps each Change password choice: cancel closes the strip, the old
 * method starts UserChangePasswordActivity and the new one puts ForgetPasswordFirstFragmentHD on
 * top. content() reads whatever fragment the Mine container holds and is polled by the waits.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.UserChangePasswordActivity;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.HeartbeatLogoutTest;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Log out from the account page, into guest mode, as when the server ends the
 * session; its password choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AccountInfoFragmentHDTest {

    @Test
    public void logoutEntersGuestMode() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // Built before logout and read inside the probe until the guest name appears.
        final UserSession session = new UserSession(screen.activity);
        AccountInfoFragmentHD page = screen.open(new AccountInfoFragmentHD(), new Bundle());
        page.getView().findViewById(R.id.btn_account_logout).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // The constant is the receiver, so a null user name during the switch gives false
                // rather than an exception.
                return "guestphone".equals(session.getUserName());
            }
        });
        assertEquals("guestphone", session.getUserName());
        screen.close();
    }

    /** bob logs in on the Mine tab; the server forgets his session: at the next heartbeat the guest logs in and Mine shows the login page. */
    @Test
    public void sessionTheServerDroppedShowsTheGuestOnTheMineTab() throws Exception {
        // The screen starts as the guest, so the Mine tab shows the login page.
        TabletScreen screen = new TabletScreen("guestphone", "guest");
        // Tab 3 is the Mine tab.
        final MineFragmentHD mine = screen.tab(3).findFragment(MineFragmentHD.class);
        View login = content(mine).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("bob");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("bob123");
        Finger.tap(login.findViewById(R.id.btnLogin));
        // Waits until bob's login has replaced the login page with the account page.
        screen.await(() -> content(mine) instanceof AccountInfoFragmentHD);
        // onStartCommand receives flags 0 and start id 1 with the intent
        // HeartbeatLogoutTest.started builds.
        Robolectric.buildService(MsgService.class, HeartbeatLogoutTest.started(screen.activity.getApplication())).create().startCommand(0, 1);
        // In order: the service runs, the server drops the session, then the heartbeat broadcast
        // goes out.
        HeartbeatLogoutTest.sessionEndedAtTheServer();
        screen.activity.sendBroadcast(new Intent("com.talletia.iptvclient.android.broadcast.action.heartbeat"));

        // The heartbeat's result is seen when the Mine container goes back to the login page.
        screen.await(() -> content(mine) instanceof LoginNewFragmentHD);
        // An exact class check follows, so a subclass of the login page would fail.
        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        assertEquals(LoginNewFragmentHD.class, content(mine).getClass());
        screen.close();
    }

    /**
     * May return null while the container changes; instanceof on null is false, so the waits keep
     * polling.
     */
    private static Fragment content(MineFragmentHD mine) {
        return mine.getChildFragmentManager().findFragmentById(R.id.mine_content_container);
    }

    /** Mine tab, account row, Change password: the strip's choices change, reset or close. */
    @Test
    public void changePasswordChoicesOpenTheirPages() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        // Row 0 of the Mine list is the account row.
        View account = screen.mineRow(0);
        // Cancel has to close the strip it belongs to.
        PopupWindow strip = choose(account, R.id.cancel);
        assertFalse(strip.isShowing());

        choose(account, R.id.old_method_change_password);
        // getNextStartedActivity returns the start the old-method choice recorded.
        assertEquals(UserChangePasswordActivity.class.getName(),
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        choose(account, R.id.new_method_change_password);
        // The new-method choice opens a page inside the screen, not another activity.
        assertEquals(ForgetPasswordFirstFragmentHD.class, screen.topPage().getClass());
        screen.close();
    }

    /** Taps Change password, then the strip's choice; the strip. */
    private static PopupWindow choose(View account, int choice) {
        // Each call opens the strip anew, so every choice is tapped on a fresh strip.
        Finger.tap(account.findViewById(R.id.btn_change_password));
        // getLatestPopupWindow gives the most recent popup, the strip this tap opened.
        PopupWindow strip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(strip.getContentView().findViewById(choice));
        // Returned so the caller can check whether the strip is still showing.
        return strip;
    }
}
