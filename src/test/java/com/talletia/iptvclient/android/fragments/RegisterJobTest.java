/*
 * Drives a new user's registration from a cold start, through the Robolectric activity lifecycle.
 * The flow runs from the splash to the launcher tour, then to the main screen's login page, the
 * two register pages, and back to the splash, which the app starts again. The splash helper
 * answers the upgrade dialog each time it runs. StandInServer, started first, records the SMS code
 * it sends, and the test reads that code back from it. The test runs in order: a wrong code must
 * show a refusal before the right code is entered.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.LauncherPageActivity;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * A new user, from the app's first start, registers a phone number from the login page:
 * phone number and password, then the SMS code the user server sent to it (a wrong code is
 * refused); the app starts again and the new account logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class RegisterJobTest {

    /** The splash screen as Android starts it; the user answers the upgrade question "Later". */
    private static Activity splash(Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume, so the splash has already
        // shown its upgrade dialog by the time the wait below polls for it.
        Activity splash = Robolectric.buildActivity(Splashscreen.class, intent).setup().get();
        AlertDialog upgrade = PhoneScreen.waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        upgrade.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Clears the remembered latest dialog, so the second splash at restart waits for its own
        // upgrade dialog and does not click the one already answered here.
        ShadowAlertDialog.reset();
        return splash;
    }

    @Test
    public void newPhoneNumberRegistersWithItsSmsCodeAndLogsIn() throws Exception {
        StandInServer.start();
        // a debug build: the splash leaves the process-wide crash handler alone
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A null intent is the splash as first launched, before any restart.
        Activity first = splash(null);
        // Polled until the splash has started its next screen, the launcher tour.
        Intent tourIntent = PhoneScreen.waitFor(() -> shadowOf(first).getNextStartedActivity());
        LauncherPageActivity tour = Robolectric.buildActivity(LauncherPageActivity.class, tourIntent).setup().get();
        // Moves the tour to page index 2 before looking for its enter button.
        tour.setCurrentPage(2);
        // Takes imgbtn_launcher if that view exists and otherwise enter_btn, polling until one of
        // the two is laid out.
        View enter = PhoneScreen.waitFor(() -> tour.findViewById(R.id.imgbtn_launcher) != null ? tour.findViewById(R.id.imgbtn_launcher)
                : tour.findViewById(R.id.enter_btn));
        enter.performClick();
        // The main screen is built from the intent that the enter tap started.
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, shadowOf(tour).getNextStartedActivity()).setup().get();

        LoginNewFragment login = LoginPagesTest.loginFromMenu(main);
        login.getView().findViewById(R.id.register).performClick();
        RegisterNewAccountFirstFragment register = PhoneScreen.waitFor(() -> main.findFragment(RegisterNewAccountFirstFragment.class));
        View page = PhoneScreen.waitFor(() -> register.getView());
        ((EditText) page.findViewById(R.id.edt_phonenum)).setText("13900000009");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("carol123");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("carol123");
        // The agree box is ticked before Next is pressed.
        page.findViewById(R.id.cb_register_agree).performClick();
        page.findViewById(R.id.btnNext).performClick();

        // Scans the support fragment manager's fragments for the first SMS page; the result is
        // null until that page has been added.
        RegisterNewAccountSecondFragment sms = PhoneScreen.waitFor(() -> (RegisterNewAccountSecondFragment)
                main.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof RegisterNewAccountSecondFragment).findFirst().orElse(null));
        View codePage = PhoneScreen.waitFor(() -> sms.getView());
        // Polled until StandInServer has recorded a message to this number; that message is the
        // code typed below.
        String sent = PhoneScreen.waitFor(() -> StandInServer.smsTo("13900000009"));
        EditText code = (EditText) codePage.findViewById(R.id.edt_validate_code);
        // Keeps the first five characters and replaces the sixth with '0' if it was '9', else with
        // '9', so the code always differs. For example, "482619" becomes "482610" and "482615"
        // becomes "482619". The code must have at least six characters for charAt(5) to work.
        code.setText(sent.substring(0, 5) + (sent.charAt(5) == '9' ? '0' : '9'));
        codePage.findViewById(R.id.btnOk).performClick();
        TextView refused = (TextView) codePage.findViewById(R.id.txt_check_validatecode_result);
        PhoneScreen.waitFor(() -> refused.getVisibility() == View.VISIBLE && refused.getText().length() > 0);
        // The refused text doubles as the failure message, so a failing run shows what the page
        // said.
        assertTrue(refused.getText().toString(), refused.getText().toString().contains("3006"));

        code.setText(sent);
        codePage.findViewById(R.id.btnOk).performClick();
        // An accepted code restarts the app, so the next started activity must be the splash.
        Intent restart = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Splashscreen.class.getName(), restart.getComponent().getClassName());
        splash(restart);
        // Waits until ActivityCollector reports login status 2, after the restarted splash has
        // run, and then checks that the account logged in is the number just registered.
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        assertEquals("13900000009", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));
    }
}
