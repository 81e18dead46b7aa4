/*
 * Opens MainActivityNew against StandInServer, shows the login page and submits a wrong password,
 * then the right one. The refusal must show as a toast with the server's code while the page
 * stays; the accepted login must close the page and leave the user ID in the SDK's LoginManager.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.talletia.iptvclient.android.fragments.PhoneScreen.waitFor;

import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.LoginNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * On the main screen the login page refuses a wrong password with its code, then logs the
 * account in and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class AccountLoginTest {

    @Test
    public void wrongPasswordRefusedThenAccountLogsIn() throws Exception {
        // The default EventBus outlives earlier tests' screens, so it is emptied before this
        // activity subscribes.
        CleanBus.reset();
        StandInServer.start();
        LoginManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The app's LoginManager is a shared singleton, so the flag is cleared before this test
        // submits.
        LoginManager.getInstance().setLoginInProgress(false);
        final MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();

        main.showLogin();
        LoginNewFragment login = waitFor(() -> main.findFragment(LoginNewFragment.class));
        assertNotNull(login.getView());
        EditText user = (EditText) main.findViewById(R.id.edtLoginUsername);
        EditText password = (EditText) main.findViewById(R.id.edtLoginPassword);

        user.setText("alice");
        password.setText("not-her-password");
        // register_txt is the control that submits the entered name and password on this page.
        main.findViewById(R.id.register_txt).performClick();
        String refused = waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertTrue(refused, refused.contains("70116206"));
        assertNotNull(main.findFragment(LoginNewFragment.class));

        password.setText("alice123");
        main.findViewById(R.id.register_txt).performClick();
        // waitFor waits for a non-null value, so the lambda maps the page's removal to TRUE.
        waitFor(() -> main.findFragment(LoginNewFragment.class) == null ? Boolean.TRUE : null);
        // This reads the SDK's LoginManager, a different class from the app's one set up above.
        assertEquals("alice", com.talletia.androidsdk.login.LoginManager.getInstance().getProperty("UserID"));
    }
}
