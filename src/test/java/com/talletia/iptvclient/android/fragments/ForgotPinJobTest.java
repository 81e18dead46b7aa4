/*
 * Drives alice's main screen from the Mine tab's parental-control row to the channel lock page. It
 * chooses the first channel in edit mode and taps Unlock, then follows the forgot link of the
 * dialog that Unlock raises. The resulting ForgetPasswordDialog must show the portal's
 * Forgot_PIN_Password_LINK as its title. Tapping that title must start ForgetPassWebActivity,
 * whose web view must load the same link.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.ForgetPassWebActivity;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.dialog.ForgetPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "forgot" link of the parental PIN dialog (the lock page's Unlock asks it) shows the
 * portal's hint and opens its reset page in a web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ForgotPinJobTest {

    @Test
    public void forgotLinkOpensResetPage() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_parental_contral));
        ParentalControlFragment parental = PhoneScreen.waitFor(() -> main.findFragment(ParentalControlFragment.class));
        // The edit and unlock buttons sit in the parental page's view, so it must exist before
        // they are tapped.
        View bar = PhoneScreen.waitFor(() -> parental.getView());
        TvChannelsLockFragment locks = PhoneScreen.waitFor(() -> (TvChannelsLockFragment) main.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment"));
        // The list needs at least one channel before row 0 can be chosen.
        PhoneScreen.waitFor(() -> locks.getAdapter().getCount() > 0);
        // The taps follow the page's order: edit mode first, then a row, then Unlock.
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) locks.getView().findViewById(R.id.lock_channel_list), 0));
        Finger.tap(bar.findViewById(R.id.lock_edit_btn_unlock));
        // The latest dialog here is the one Unlock raised, and forget_password is its link.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.forget_password));
        // The earlier dialog stays latest until the forgot dialog appears, so the check is on the
        // dialog's type.
        Dialog forgot = PhoneScreen.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForgetPasswordDialog ? ShadowDialog.getLatestDialog() : null);
        // The expected link is read from the SDK's login properties rather than written here.
        String link = com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("Forgot_PIN_Password_LINK");
        assertEquals(link, PhoneScreen.text(forgot.getWindow().getDecorView(), R.id.forget_password_dialog_title));

        Finger.tap(forgot.findViewById(R.id.forget_password_dialog_title));
        // Robolectric records the started intent instead of launching it, and this call takes it
        // from the main activity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ForgetPassWebActivity.class.getName(), web.getComponent().getClassName());
        // Setup runs the page's lifecycle through resume, so it has had its chance to load the
        // link.
        ForgetPassWebActivity page = Robolectric.buildActivity(ForgetPassWebActivity.class, web).setup().get();
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.web_forgetPassword)).getLastLoadedUrl());
    }
}
