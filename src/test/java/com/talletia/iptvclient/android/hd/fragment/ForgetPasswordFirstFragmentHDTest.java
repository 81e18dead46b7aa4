package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Job 30 of the tablet: from the account page the reset page asks for an SMS code, takes the code
 * and the new password twice and sends them; the user server resets the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ForgetPasswordFirstFragmentHDTest {

    @Test
    public void resetIsSentWithTheSmsCodeAndTheAnswerShown() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        AccountInfoFragmentHD account = screen.open(new AccountInfoFragmentHD(), new Bundle());
        account.showForgetPasswordFragment();
        screen.idle();
        final View page = screen.top();
        final Button request = page.findViewById(R.id.button_request);
        ((EditText) page.findViewById(R.id.edt_phonenum)).setText("13800000001");
        request.performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return StandInServer.smsTo("13800000001") != null;
            }
        });
        ((EditText) page.findViewById(R.id.edt_validate_code)).setText(StandInServer.smsTo("13800000001"));
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("secret99");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("secret99");
        assertTrue(page.findViewById(R.id.btnNext).isEnabled());

        page.findViewById(R.id.btnNext).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        // the user server takes the code and the new password; the page says so and goes back
        assertEquals(screen.activity.getString(R.string.reset_password_sucessful), ShadowToast.getTextOfLatestToast());
        screen.idle();
        assertTrue(screen.top() != page);
        screen.close();
    }
}
