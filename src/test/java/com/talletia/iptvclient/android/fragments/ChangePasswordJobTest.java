/*
 * Opens the password page from the account info tab, fills in the old password and the same new
 * password twice, and submits. It then logs in again with the new password. The page's finishing,
 * together with its success toast, shows that the change went through. The login state is reset by
 * hand before LoginManager.login is called, and the status is polled until it reaches 2.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.UserChangePasswordActivity;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the account page alice changes her login password on the user server; the new
 * password then logs her in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ChangePasswordJobTest {

    @Test
    public void changedPasswordLogsIn() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        main.showAccount();
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        // The fragment is returned only once its view exists, so the click below finds
        // txt_change_password.
        AccountInfoFragment info = (AccountInfoFragment) PhoneScreen.waitFor(() -> account.fragments.get(0).getView() != null ? account.fragments.get(0) : null);
        info.getView().findViewById(R.id.txt_change_password).performClick();
        // The started intent is read right after the click without polling.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UserChangePasswordActivity.class.getName(), started.getComponent().getClassName());

        UserChangePasswordActivity page = Robolectric.buildActivity(UserChangePasswordActivity.class, started).setup().get();
        EditText old = (EditText) page.findViewById(R.id.edt_old_password);
        old.setText("alice123");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("alice456");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("alice456");
        // Gives the old-password field focus, as it would have after typing.
        shadowOf(page).setCurrentFocus(old); // the field last typed in
        page.findViewById(R.id.btnOk).performClick();
        PhoneScreen.waitFor(() -> page.isFinishing());
        assertEquals(page.getString(R.string.password_berhasil_diganti), ShadowToast.getTextOfLatestToast());

        // Status 0 and a cleared in-progress flag let login() start afresh while the session is
        // still open.
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login("alice", "alice456");
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        // The user name is read from the stored session after the new login.
        assertEquals("alice", new UserSession(main).getUserName());
    }
}
