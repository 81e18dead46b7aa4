/*
 * Resets the test user's password through the reset page, which is added with its login-name
 * argument set to her phone number. Requesting a code makes the server send an SMS; the test reads
 * that code and enters it with a matching new password. It then waits for the success toast and
 * for the page to close, and logs in with the new password. A second test checks that tapping the
 * grey Next button on an empty form shows no phone-number check result.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The reset page sends an SMS code to alice's phone, sets a new password with it, and the
 * new password logs her in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ForgetPasswordJobTest {

    @Test
    public void smsCodeResetsPassword() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        ForgetPasswordFirstFragment reset = openResetPage(main);
        View page = reset.getView();
        // The phone field is filled from the login-name argument set by the helper.
        assertEquals("13800000001", PhoneScreen.text(page, R.id.edt_phonenum));

        page.findViewById(R.id.button_request).performClick();
        // Polls the server for the SMS sent to that number, so the code entered is the one
        // actually sent.
        String sent = PhoneScreen.waitFor(() -> StandInServer.smsTo("13800000001"));
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText(sent);
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("alice789");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("alice789");
        page.findViewById(R.id.btnNext).performClick();
        PhoneScreen.waitFor(() -> main.getString(R.string.reset_password_sucessful).equals(ShadowToast.getTextOfLatestToast()));
        // The page leaves the activity after success, so being no longer added marks the end of
        // the flow.
        PhoneScreen.waitFor(() -> !reset.isAdded());

        // Clears the login status and the in-progress flag, so the login below begins from a
        // logged-out state; status 2 is what the wait treats as logged in.
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().setLoginInProgress(false);
        LoginManager.getInstance().login("alice", "alice789");
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
    }

    /** Next stays grey until the form is filled; a tap on it before then checks nothing. */
    @Test
    public void greyNextDoesNothing() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        ForgetPasswordFirstFragment reset = openResetPage(main);
        View page = reset.getView();
        // The form is empty, so the tap must not bring up the check result under the phone number.
        Finger.tap(page.findViewById(R.id.btnNext));
        assertFalse("a tip under the right phone number", page.findViewById(R.id.txt_check_phonenum_result).isShown());
    }

    /**
     * Adds the page to the base container on the back stack, with its login-name argument preset,
     * and returns it once its view exists.
     */
    private static ForgetPasswordFirstFragment openResetPage(MainActivityNew main) throws Exception {
        ForgetPasswordFirstFragment reset = new ForgetPasswordFirstFragment();
        Bundle args = new Bundle();
        args.putString("LoginName", "13800000001");
        reset.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.base_container, reset).addToBackStack(null).commit();
        PhoneScreen.waitFor(() -> reset.getView());
        return reset;
    }
}
