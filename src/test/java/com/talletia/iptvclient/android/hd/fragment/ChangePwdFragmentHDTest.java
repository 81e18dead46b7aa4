package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 23 of the tablet (lock password): the old password must match the user's lock password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ChangePwdFragmentHDTest {

    @Test
    public void wrongOldPasswordIsRefusedAndTheFieldsCleared() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSharedPreferences(UserSession.PREFS, Context.MODE_PRIVATE).edit()
                .putString("lockPassword", "1234").commit();
        ChangePwdFragmentHD page = new ChangePwdFragmentHD();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        EditText old = activity.findViewById(R.id.lock_changepwd_item1_input);
        EditText next = activity.findViewById(R.id.lock_changepwd_item2_input);
        EditText confirm = activity.findViewById(R.id.lock_changepwd_item3_input);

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
    }
}
