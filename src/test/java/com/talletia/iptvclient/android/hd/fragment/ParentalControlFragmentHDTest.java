package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the mine tab's parental control row: the rating level and the
 * parental PIN are changed on the EPG and kept in the session; a wrong old PIN is refused; the
 * lock tab shows its normal bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ParentalControlFragmentHDTest {

    /** The user's parental control page, once the main screen has read the user's PIN. */
    private static View parental(final TabletScreen screen, final String pin) throws Exception {
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return pin.equals(new UserSession(screen.activity).getLimitPassword());
            }
        });
        return screen.mineRow(6);
    }

    /**
     * On the Rating level page: Edit, the level row, OK, and Yes, since the portal shows blocked
     * titles (IsShowBlockTitle) and the page asks whether to hide them too; once the session holds
     * level, the level list.
     */
    private static ListView saveLevel(TabletScreen screen, View page, int row, final int level) throws Exception {
        Finger.tap(page.findViewById(R.id.lock_nomal_btn_edit));
        ListView levels = page.findViewById(R.id.level_list);
        Finger.tap(Finger.row(levels, row));
        Finger.tap(page.findViewById(R.id.lock_confrim_ok));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        final UserSession session = new UserSession(screen.activity);
        screen.await(() -> session.getLimitLevel() == level);
        return levels;
    }

    @Test
    public void levelPickedInEditModeIsSaved() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final UserSession session = new UserSession(screen.activity);
        View page = parental(screen, "1234");
        saveLevel(screen, page, 1, 2);
        assertEquals(2, session.getLimitLevel());
        // inside Mine no header button pops the page
        assertFalse(page.findViewById(R.id.lock_nomal_btn_menu).isShown());
        // Edit, then the lock tab: its normal bar, no Cancel/Confirm bar
        Finger.tap(page.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(page.findViewById(R.id.lock_first_item));
        assertTrue(page.findViewById(R.id.lock_nomal).isShown());
        assertFalse(page.findViewById(R.id.lock_confrim).isShown());
        screen.close();
    }

    /** Bob (level 2) saves "All ages": then a level row takes no tap until Edit, the saved level stays ticked. */
    @Test
    public void levelRowsTakeNoTapAfterOk() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        View page = parental(screen, "4321");
        Finger.tap(page.findViewById(R.id.lock_second_item));
        ListView levels = saveLevel(screen, page, 0, 1);
        Finger.tap(Finger.row(levels, 3));
        int ticked = 0;
        for (int i = 0; i < levels.getCount(); i++) {
            ticked += Finger.row(levels, i).findViewById(R.id.level_check).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, ticked);
        screen.close();
    }

    /** After the parental page, the TV tab's search shows full size over the main screen. */
    @Test
    public void searchOpensFullSizeAfterTheParentalPage() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        parental(screen, "1234");
        Finger.tap(screen.tab(0).fragments.get(0).getView().findViewById(R.id.rl_search));
        View search = screen.top();
        View main = screen.activity.findViewById(R.id.hd_main_container);
        assertEquals(main.getWidth() + "x" + main.getHeight(), search.getWidth() + "x" + search.getHeight());
        assertTrue(search.findViewById(R.id.edtSearch).isShown());
        screen.close();
    }

    @Test
    public void pinRefusedWithAWrongOldPinAndChangedWithTheRightOne() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final UserSession session = new UserSession(screen.activity);
        View page = parental(screen, "1234");
        Finger.tap(page.findViewById(R.id.lock_third_item));
        EditText old = page.findViewById(R.id.lock_changepwd_item1_input);
        EditText next = page.findViewById(R.id.lock_changepwd_item2_input);
        EditText confirm = page.findViewById(R.id.lock_changepwd_item3_input);
        old.setText("9999");
        next.setText("5678");
        confirm.setText("5678");
        Finger.tap(page.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(page.findViewById(R.id.lock_confrim_ok));
        assertEquals(screen.activity.getString(R.string.limitpwd_is_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("", next.getText().toString());

        old.setText("1234");
        next.setText("5678");
        confirm.setText("5678");
        Finger.tap(page.findViewById(R.id.lock_confrim_ok));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return screen.activity.getString(R.string.modify_password_success).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("5678", session.getLimitPassword());
        screen.close();
    }
}
