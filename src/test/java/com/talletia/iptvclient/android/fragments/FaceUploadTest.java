/*
 * Drives a password change from the account page. The change-password activity is built from the
 * intent that the account page's link starts, and the old and new passwords are filled in. The
 * camera page's answer is simulated by calling the activity's result handler through reflection,
 * with a small JPEG written to the cache folder. The test then waits for the activity to finish
 * and checks the success toast.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.UserChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * On the change-password page the face taken of the user (the camera page's answer,
 * request 200, result 300) is uploaded to the app server as the user's face feature; once the
 * server keeps it, the new password is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class FaceUploadTest {

    @Test
    public void faceUploadedThenPasswordChanged() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        main.showAccount();
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        // The lambda yields null until the first tab's view exists, so the wait keeps polling and
        // then returns that fragment.
        AccountInfoFragment info = (AccountInfoFragment) PhoneScreen.waitFor(() -> account.fragments.get(0).getView() != null ? account.fragments.get(0) : null);
        info.getView().findViewById(R.id.txt_change_password).performClick();
        // Uses the intent started by the link tap, so the activity receives whatever extras the
        // account page set.
        UserChangePasswordActivity page = Robolectric.buildActivity(UserChangePasswordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.edt_old_password)).setText("alice123");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("alice789");
        ((EditText) page.findViewById(R.id.edt_confirm_new_password)).setText("alice789");

        // A 64×64 bitmap is compressed to JPEG at quality 90, so a real image file exists at the
        // path given in the answer.
        File face = new File(page.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path and user name are put under the extra keys the activity's result handler is
        // given here.
        Intent taken = new Intent().putExtra("facepath", face.getPath()).putExtra("username", "alice");
        // The result handler is not public, so it is called through reflection with request code
        // 200 and result code 300.
        Method result = UserChangePasswordActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(page, 200, 300, taken);

        // Finishing is taken as the sign that the upload and the password change both went
        // through; the toast must carry the success string.
        PhoneScreen.waitFor(() -> page.isFinishing());
        assertEquals(page.getString(R.string.password_berhasil_diganti), ShadowToast.getTextOfLatestToast());
    }
}
