package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.ForgetPassWebActivity;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.dialog.ForgetPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7: the parental PIN dialog's "forgot" link shows the portal's hint and opens its reset page
 * in a web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ForgotPinJobTest {

    @Test
    public void forgotLinkOpensResetPage() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        main.showParentalControl();
        ParentalControlFragment parental = Phone2.waitFor(() -> main.findFragment(ParentalControlFragment.class));
        Phone2.waitFor(() -> parental.getView()).findViewById(R.id.lock_edit_btn_unlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.forget_password).performClick();
        Dialog forgot = Phone2.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForgetPasswordDialog ? ShadowDialog.getLatestDialog() : null);
        String link = com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("Forgot_PIN_Password_LINK");
        assertEquals(link, Phone2.text(forgot.getWindow().getDecorView(), R.id.forget_password_dialog_title));

        forgot.findViewById(R.id.forget_password_dialog_title).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ForgetPassWebActivity.class.getName(), web.getComponent().getClassName());
        ForgetPassWebActivity page = Robolectric.buildActivity(ForgetPassWebActivity.class, web).setup().get();
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.web_forgetPassword)).getLastLoadedUrl());
    }
}
