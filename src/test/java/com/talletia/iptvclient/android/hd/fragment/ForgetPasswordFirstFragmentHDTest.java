package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Mine tab, account row, Change password, Reset password: the reset page asks
 * for an SMS code, takes the code and the new password twice, each typed into the field its label
 * names, and sends them; the user server resets the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ForgetPasswordFirstFragmentHDTest {

    @Test
    public void resetIsSentWithTheSmsCodeAndTheAnswerShown() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(screen.mineRow(0).findViewById(R.id.btn_change_password));
        Finger.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.new_method_change_password));
        final View page = screen.top();
        type(page, "Phone number", "13800000001");
        Finger.tap(page.findViewById(R.id.button_request));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return StandInServer.smsTo("13800000001") != null;
            }
        });
        type(page, "SMS code", StandInServer.smsTo("13800000001"));
        type(page, "New password", "secret99");
        type(page, "Confirm the password", "secret99");
        assertTrue(page.findViewById(R.id.btnNext).isEnabled());

        Finger.tap(page.findViewById(R.id.btnNext));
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

    /** Taps the field that the word labels (or that shows the word while empty), across the page's width, and types. */
    static void type(View page, String word, String text) {
        EditText field = field(page, word);
        assertNotNull("no field labelled " + word, field);
        assertTrue(word + ": " + field.getWidth() + " px wide", field.getWidth() > page.getWidth() / 2);
        Finger.tap(field);
        field.setText(text);
    }

    /** The field after the view that shows the word, in the same box. */
    private static EditText field(View view, String word) {
        ViewGroup box = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (int i = 0; box != null && i < box.getChildCount(); i++) {
            View child = box.getChildAt(i);
            if (child instanceof TextView && (word.equals(((TextView) child).getText().toString())
                    || word.equals(String.valueOf(((TextView) child).getHint())))) {
                for (int j = i; j < box.getChildCount(); j++) {
                    if (box.getChildAt(j) instanceof EditText) {
                        return (EditText) box.getChildAt(j);
                    }
                }
            }
            EditText found = field(child, word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
