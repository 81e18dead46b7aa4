package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.UserChangePasswordActivity;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 25 of the tablet: log out from the account page, into guest mode; its password choices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AccountInfoFragmentHDTest {

    @Test
    public void logoutEntersGuestMode() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final UserSession session = new UserSession(screen.activity);
        AccountInfoFragmentHD page = screen.open(new AccountInfoFragmentHD(), new Bundle());
        page.getView().findViewById(R.id.btn_account_logout).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "guest".equals(session.getUserName());
            }
        });
        assertEquals("guest", session.getUserName());
        screen.close();
    }

    /** Mine tab, account row, Change password: the strip's choices change, reset or close. */
    @Test
    public void changePasswordChoicesOpenTheirPages() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        View account = screen.mineRow(0);
        PopupWindow strip = choose(account, R.id.cancel);
        assertFalse(strip.isShowing());

        choose(account, R.id.old_method_change_password);
        assertEquals(UserChangePasswordActivity.class.getName(),
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        choose(account, R.id.new_method_change_password);
        assertEquals(ForgetPasswordFirstFragmentHD.class, screen.topPage().getClass());
        screen.close();
    }

    /** Taps Change password, then the strip's choice; the strip. */
    private static PopupWindow choose(View account, int choice) {
        Finger.tap(account.findViewById(R.id.btn_change_password));
        PopupWindow strip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(strip.getContentView().findViewById(choice));
        return strip;
    }
}
