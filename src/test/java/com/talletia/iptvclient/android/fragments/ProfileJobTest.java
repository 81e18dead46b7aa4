package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account page's profile tab shows the nickname the server keeps for alice; her new
 * nickname is saved on the server and shows on a profile page opened after. Its district comes
 * from the region, city and area chosen in the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ProfileJobTest {

    @Test
    public void profileShowsAndChangesNickname() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        main.showAccount();
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        PhoneScreen.waitFor(() -> account.getView() != null);
        account.getView().findViewById(R.id.rl_subscription).performClick();
        AccountPersonDetailInfoFragment profile = (AccountPersonDetailInfoFragment) account.fragments.get(1);
        PhoneScreen.waitFor(() -> profile.getView() != null && "Alice".equals(PhoneScreen.text(profile.getView(), R.id.setting_nickname)));
        assertEquals("Alice", new UserSession(main).getNickname());

        // The first commit hides this row (nickname_layout GONE) and nothing else opens the nickname
        // page (README, "Left out"): the test clicks the hidden row, which no finger can tap.
        profile.getView().findViewById(R.id.nickname_layout).performClick();
        AccountChangeNicknameFragment editor = PhoneScreen.waitFor(() -> main.findFragment(AccountChangeNicknameFragment.class));
        View page = PhoneScreen.waitFor(() -> editor.getView());
        ((EditText) page.findViewById(R.id.edt_nickname)).setText("Ally");
        page.findViewById(R.id.btn_submit).performClick();
        PhoneScreen.waitFor(() -> editor.isRemoving() || main.findFragment(AccountChangeNicknameFragment.class) == null);

        AccountNewFragment reopened = PhoneScreen.open(main, new AccountNewFragment());
        reopened.getView().findViewById(R.id.rl_subscription).performClick();
        AccountPersonDetailInfoFragment again = (AccountPersonDetailInfoFragment) reopened.fragments.get(1);
        PhoneScreen.waitFor(() -> again.getView() != null && "Ally".equals(PhoneScreen.text(again.getView(), R.id.setting_nickname)));
    }

    @Test
    public void districtIsPicked() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        main.showAccount();
        AccountNewFragment account = PhoneScreen.waitFor(() -> main.findFragment(AccountNewFragment.class));
        PhoneScreen.waitFor(() -> account.getView()).findViewById(R.id.rl_subscription).performClick();
        AccountPersonDetailInfoFragment profile = (AccountPersonDetailInfoFragment) account.fragments.get(1);
        PhoneScreen.waitFor(() -> profile.getView()).findViewById(R.id.district_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhoneScreen.waitFor(() -> "North Hillcrest Old Town".equals(PhoneScreen.text(profile.getView(), R.id.setting_district)));
    }
}
