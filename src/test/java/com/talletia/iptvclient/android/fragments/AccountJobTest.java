package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.QRCodeScanGuideActivity;
import com.talletia.iptvclient.android.baseclient.account.AccountManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On the account page alice binds bob's IPTV account from the scanned box code (Cancel on
 * the question binds nothing), unbinds it, then logs out: auto-login goes off, the guest is logged
 * in and the login page opens. An IPTV account the server does not know is not bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class AccountJobTest {

    /** Alice's account page, from the side menu's Account row: the info tab's view. */
    private static View accountPage(MainActivityNew main) throws Exception {
        AccountManager.getInstance().init(main); // as the splash screen does
        AccountManager.getInstance().load();
        PhoneScreen.menuRow(main, AccountNewFragment.class);
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        return PhoneScreen.waitFor(() -> account.fragments.get(0).getView());
    }

    /** Taps "bind" and scans the box's code in the scan guide, which hands the box's IPTV account back: the page asks. */
    private static Dialog scanned(MainActivityNew main, View page, String iptvAccount) throws InterruptedException {
        Finger.tap(page.findViewById(R.id.txt_bind_account));
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRCodeScanGuideActivity.class.getName(), start.intent.getComponent().getClassName());
        QRCodeScanGuideActivity guide = Robolectric.buildActivity(QRCodeScanGuideActivity.class, start.intent).setup().get();
        Finger.tap(guide.findViewById(R.id.btn_scan));
        ShadowActivity scan = shadowOf(guide);
        scan.receiveResult(scan.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "stbid=" + iptvAccount + "&deviceid=DEV7"));
        PhoneScreen.waitFor(guide::isFinishing);
        shadowOf(main).receiveResult(start.intent, scan.getResultCode(), scan.getResultIntent());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps "bind", the scan gives the box's IPTV account, and the bind is confirmed. */
    private static void bindScanned(MainActivityNew main, View page, String iptvAccount) throws InterruptedException {
        Finger.tap(scanned(main, page, iptvAccount).findViewById(R.id.more_logout_dialog_ok));
    }

    @Test
    public void bindThenLogOut() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View page = accountPage(main);
        assertEquals("alice", PhoneScreen.text(page, R.id.txt_username_content));

        Finger.tap(scanned(main, page, "guestphone").findViewById(R.id.more_logout_dialog_cancel)); // binds nothing: bob alone below
        bindScanned(main, page, "bob");
        PhoneScreen.waitFor(() -> "bob".equals(PhoneScreen.text(page, R.id.txt_iptv_account_content)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_iptv_account).getVisibility());

        Finger.tap(page.findViewById(R.id.txt_bind_account));
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertEquals("Unbind the account bob?", PhoneScreen.text(unbind.getWindow().getDecorView(), R.id.common_confirm_dlg_content));
        Finger.tap(unbind.findViewById(R.id.more_logout_dialog_ok));
        PhoneScreen.waitFor(() -> main.getString(R.string.disconnect_iptv_account_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.account_bind_account), PhoneScreen.text(page, R.id.txt_bind_account));

        Finger.tap(page.findViewById(R.id.btn_account_logout));
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class));
        assertEquals(5, ActivityCollector.getInstance().getLoginStatus());
        assertFalse(new UserSession(main).isAutoLogin());
    }

    /** bob logs out on the account page; alice logs in on the login page it opens (once with a wrong password): the main screen shows her and its tabs work. */
    @Test
    public void loginAfterLogOutBringsTheMainScreenBack() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        PhoneScreen.menuRow(main, AccountNewFragment.class);
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        Finger.tap(PhoneScreen.waitFor(() -> account.fragments.get(0).getView()).findViewById(R.id.btn_account_logout));
        LoginNewFragment login = PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class));
        View page = PhoneScreen.waitFor(() -> login.getView());
        PhoneScreen.frames(page.getRootView(), 1000); // the login page slides in
        ((EditText) page.findViewById(R.id.edtLoginUsername)).setText("alice");
        ((EditText) page.findViewById(R.id.edtLoginPassword)).setText("wrong");
        int toasts = ShadowToast.shownToastCount();
        Finger.tap(page.findViewById(R.id.register_txt));
        PhoneScreen.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        PhoneScreen.frames(page.getRootView(), 500);
        assertEquals("toasts for a wrong password", 1, ShadowToast.shownToastCount() - toasts);

        ((EditText) page.findViewById(R.id.edtLoginPassword)).setText("alice123");
        Finger.tap(page.findViewById(R.id.register_txt));
        PhoneScreen.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 2);
        PhoneScreen.frames(page.getRootView(), 1000); // the login page slides out
        assertEquals("alice", PhoneScreen.text(PhoneScreen.mineTab(main).getView(), R.id.txt_account));
        PhoneScreen.tvTab(main);
    }

    @Test
    public void unknownAccountIsNotBound() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        View page = accountPage(main);
        bindScanned(main, page, "nobody");
        String refused = PhoneScreen.waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.connect_iptv_account_fail) + " (3001)", refused);
        assertFalse(String.valueOf(new UserSession(main).getBindUserId()).contains("nobody"));
    }
}
