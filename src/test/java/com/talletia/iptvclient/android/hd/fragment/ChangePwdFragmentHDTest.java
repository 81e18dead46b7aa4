package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 23 of the tablet (lock password tab of the parental page): the old password must match the user's lock password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ChangePwdFragmentHDTest {

    @Test
    public void wrongOldPasswordIsRefusedAndTheFieldsCleared() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // the main screen reads the user's lock password after the login
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "1234".equals(new UserSession(screen.activity).getLimitPassword());
            }
        });
        ParentalControlFragmentHD parental = screen.open(new ParentalControlFragmentHD(), new Bundle());
        parental.getView().findViewById(R.id.lock_third_item).performClick();
        screen.idle();
        FragmentActivity activity = screen.activity;
        ChangePwdFragmentHD page = (ChangePwdFragmentHD) activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
        EditText old = page.getView().findViewById(R.id.lock_changepwd_item1_input);
        EditText next = page.getView().findViewById(R.id.lock_changepwd_item2_input);
        EditText confirm = page.getView().findViewById(R.id.lock_changepwd_item3_input);

        old.setText("9999");
        next.setText("5678");
        confirm.setText("5678");
        assertFalse(page.checkPassword());
        assertEquals(activity.getString(R.string.limitpwd_is_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("", next.getText().toString());

        old.setText("1234");
        next.setText("5678");
        confirm.setText("5678");
        assertTrue(page.checkPassword());
        assertEquals("5678", page.getNewPassword());
        screen.close();
    }
}
