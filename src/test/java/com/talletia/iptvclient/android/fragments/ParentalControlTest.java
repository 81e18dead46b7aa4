package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.account.ColumnListManager;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;
import com.talletia.iptvclient.android.ui.HomePage;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the Mine tab alice locks a channel, lowers the rating level with her PIN (from her
 * profile), unlocks the channel with her password, then changes the PIN, each taken by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ParentalControlTest {

    @Test
    public void lockLevelAndPin() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        PhoneScreen.waitFor(() -> "1234".equals(main.getLimitPassword())); // alice's PIN, as the main screen read her profile
        TvChannelsLockFragment locks = lockPage(main);
        View bar = tagged(main, null).getView();

        String code = locks.channelList.get(0).getCode();
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) locks.getView().findViewById(R.id.lock_channel_list), 0));
        Finger.tap(bar.findViewById(R.id.lock_edit_btn_lock));
        yes();
        // The lock list read back once the server took the lock (the page's own reread races the lock request).
        PhoneScreen.waitFor(() -> BlockChecker.isLocked(code));

        Finger.tap(bar.findViewById(R.id.lock_second_item));
        LevelModificationFragment level = PhoneScreen.waitFor(() -> (LevelModificationFragment) tagged(main, "LevelModificationFragment"));
        PhoneScreen.waitFor(() -> level.getView());
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) level.getView().findViewById(R.id.level_list), 1));
        Finger.tap(bar.findViewById(R.id.lock_confrim_ok));
        yes(); // the level goes to the server with her PIN from the profile
        PhoneScreen.waitFor(() -> main.userSession.getLimitLevel() == 2);

        // She unlocks the channel with her password (the one she logged in with, which the level kept).
        Finger.tap(bar.findViewById(R.id.lock_first_item));
        TvChannelsLockFragment shown = PhoneScreen.waitFor(() -> (TvChannelsLockFragment) tagged(main, "TvChannelsLockFragment"));
        PhoneScreen.waitFor(() -> shown.getView() != null && shown.lockStates.size() > 0 && shown.lockStates.get(0));
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        ListView rows = (ListView) shown.getView().findViewById(R.id.lock_channel_list);
        Finger.tap(PhoneScreen.shownRow(rows, 0));
        Finger.tap(bar.findViewById(R.id.lock_edit_btn_unlock));
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.parental_password)).setText("alice123");
        Finger.tap(check.findViewById(R.id.comm_dialog_positive_button));
        PhoneScreen.waitFor(() -> !BlockChecker.isLocked(code)); // the player's lock check
        ImageView state = (ImageView) PhoneScreen.shownRow(rows, 0).findViewById(R.id.lock_channel_state);
        assertEquals(R.drawable.btn_unlock, shadowOf(state.getDrawable()).getCreatedFromResId());

        Finger.tap(bar.findViewById(R.id.lock_third_item));
        ChangePwdFragment pin = PhoneScreen.waitFor(() -> (ChangePwdFragment) tagged(main, "ChangePwdFragment"));
        View form = PhoneScreen.waitFor(() -> pin.getView());
        ((EditText) form.findViewById(R.id.lock_changepwd_item1_input)).setText("1234");
        ((EditText) form.findViewById(R.id.lock_changepwd_item2_input)).setText("5678");
        ((EditText) form.findViewById(R.id.lock_changepwd_item3_input)).setText("5678");
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(bar.findViewById(R.id.lock_confrim_ok));
        PhoneScreen.waitFor(() -> "5678".equals(main.userSession.getLimitPassword()));
        assertEquals(2, main.userSession.getLimitLevel());
    }

    /** Bob ticks City News and Kids Fun and locks them at once: both rows show locked. */
    @Test
    public void twoChannelsLockedAtOnce() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        TvChannelsLockFragment locks = lockPage(main);
        View bar = tagged(main, null).getView();
        ListView rows = (ListView) locks.getView().findViewById(R.id.lock_channel_list);
        int[] ticked = {row(locks, "CH101"), row(locks, "CH103")};
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        for (int i : ticked) {
            Finger.tap(PhoneScreen.shownRow(rows, i));
        }
        Finger.tap(bar.findViewById(R.id.lock_edit_btn_lock));
        CookieHandler.setDefault(new ListReadLast());
        try {
            yes();
            PhoneScreen.waitFor(() -> BlockChecker.isLocked("CH101") && BlockChecker.isLocked("CH103")); // the player's lock check
        } finally {
            CookieHandler.setDefault(null);
        }
        for (int i : ticked) {
            ImageView state = (ImageView) PhoneScreen.shownRow(rows, i).findViewById(R.id.lock_channel_state);
            assertEquals(R.drawable.btn_lock, shadowOf(state.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Bob locks Sport Arena and answers no to hiding its title: the lock list the app reads back
     * keeps it shown, and the channel's page lists its programmes by their titles.
     */
    @Test
    public void lockKeepsTheTitleShown() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        PhoneScreen.waitFor(() -> "4321".equals(main.getLimitPassword())); // bob's PIN, as the main screen read his profile
        TvChannelsLockFragment locks = lockPage(main);
        View bar = tagged(main, null).getView();
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) locks.getView().findViewById(R.id.lock_channel_list), row(locks, "CH102")));
        Finger.tap(bar.findViewById(R.id.lock_edit_btn_lock));
        assertEquals("Hide titles of blocked programs", PhoneScreen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.common_confirm_dlg_content));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel));
        PhoneScreen.waitFor(() -> BlockChecker.isLocked("CH102"));
        assertEquals("0", LockedCodeCache.getInstance().getLockedMap().get("CH102"));

        main.onBackPressed(); // Back to the Mine tab
        Finger.tap(PhoneScreen.channelRow(PhoneScreen.tvTab(main), "CH102").findViewById(R.id.img_channel_layout)); // the channel's page
        DetilTvFragment page = PhoneScreen.waitFor(() -> main.findFragment(DetilTvFragment.class));
        TvLiveFragment live = (TvLiveFragment) PhoneScreen.waitFor(() -> page.pageFragments.isEmpty() ? null : page.pageFragments.get(0));
        PhoneScreen.waitFor(() -> live.getView() != null && !live.programs.isEmpty());
        ListView programmes = (ListView) live.getView().findViewById(R.id.list);
        // the first programme listed, by its own title
        assertEquals(live.programs.get(0).getProgramName(), PhoneScreen.text(PhoneScreen.shownRow(programmes, 0), R.id.txt_program_title));
    }

    /**
     * Bob (level 2) pulls Home down, lowers his level to All ages on the parental page and pulls Home
     * down again: the rows load again and show Steel Harbour and Code Red (rated 2) as blocked in Recommended videos.
     */
    @Test
    public void lowerLevelBlocksTheRecommendedRow() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        PhoneScreen.waitFor(() -> "4321".equals(main.getLimitPassword())); // bob's PIN, as the main screen read his profile
        pulled(PhoneScreen.tab(main, 0));
        LevelModificationFragment level = levelPage(main);
        View bar = tagged(main, null).getView();
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) level.getView().findViewById(R.id.level_list), 0)); // All ages
        Finger.tap(bar.findViewById(R.id.lock_confrim_ok));
        yes();
        PhoneScreen.waitFor(() -> main.userSession.getLimitLevel() == 1);

        main.onBackPressed(); // Back to the Mine tab
        View videos = pulled(PhoneScreen.tab(main, 0));
        RecyclerView cells = (RecyclerView) ((ViewGroup) videos.findViewById(R.id.lvDynamic_column)).getChildAt(0);
        String blocked = main.getString(R.string.common_blocktitle);
        assertEquals(blocked, PhoneScreen.text(PhoneScreen.waitFor(() -> cells.getChildAt(1)), R.id.title_txt)); // River of Stars, Steel Harbour, ...
        drag(cells, -300, 0); // swiped to its end
        PhoneScreen.frames(cells.getRootView(), 500);
        View last = cells.getChildAt(cells.getChildCount() - 1);
        assertEquals(4, cells.getChildAdapterPosition(last)); // ..., Night Signal, The Lighthouse, Code Red
        assertEquals(blocked, PhoneScreen.text(last, R.id.title_txt));
    }

    /** Bob (level 2) opens VOD → Movies: Night Signal (rated 16) reads "Blocked program", Steel Harbour (rated 2) its title. */
    @Test
    public void vodMoviesColumnMasksAboveTheLevel() throws Exception {
        ColumnListManager.getInstance().clearColumns(); // the columns an earlier test kept
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        PhoneScreen.waitFor(() -> "4321".equals(main.getLimitPassword())); // bob's PIN, as the main screen read his profile
        VideoFragment vod = PhoneScreen.tab(main, 2);
        PhoneScreen.waitFor(() -> vod.columns.size() == 3 && vod.videoList.size() > 0);
        Finger.tap(((ViewGroup) ((ViewGroup) vod.getView().findViewById(R.id.scrollview_column_nav)).getChildAt(0)).getChildAt(2)); // Movies
        PhoneScreen.waitFor(() -> vod.videoList.size() == 3);
        View row = PhoneScreen.shownRow((ListView) vod.getView().findViewById(R.id.list_all), 0); // River of Stars, Steel Harbour, Night Signal
        assertEquals("Steel Harbour", PhoneScreen.text(row, R.id.title_txt2));
        assertEquals(main.getString(R.string.common_blocktitle), PhoneScreen.text(row, R.id.title_txt3));
    }

    /**
     * The guest (level 3) logs in as alice (level 4) from the side menu: her Rating level page
     * ticks her four levels, read from her profile after the login.
     */
    @Test
    public void loginReadsTheNewUsersLevel() throws Exception {
        MainActivityNew main = LoginPagesTest.mainAsGuest();
        View login = LoginPagesTest.loginFromMenu(main).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("alice");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("alice123");
        Finger.tap(login.findViewById(R.id.register_txt));
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null);
        PhoneScreen.waitFor(() -> "1234".equals(main.getLimitPassword())); // alice's PIN, as the main screen read her profile
        ListView levels = levelPage(main).getView().findViewById(R.id.level_list);
        int ticked = 0;
        for (int i = 0; i < levels.getCount(); i++) {
            ticked += PhoneScreen.shownRow(levels, i).findViewById(R.id.level_check).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(4, ticked);
    }

    /** Home pulled down at its top, once its load has ended (a pull before then reloads nothing): its Recommended videos row, once the rows have loaded again. */
    private static View pulled(HomeFragment home) throws InterruptedException {
        PhoneScreen.waitFor(() -> home.needRefresh);
        ViewGroup rows = (ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view);
        View before = rows.getChildAt(0);
        drag(((HomePage) home.getView().findViewById(R.id.home_page)).getStickyView(), 0, 300);
        return PhoneScreen.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0) != before && rows.getChildAt(0).getVisibility() == View.VISIBLE ? rows.getChildAt(0) : null);
    }

    /** A finger drawn across the view by (dx, dy), from the middle of its width, 50 pixels below its top. */
    private static void drag(View view, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 30f, y + dy * i / 30f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * The network as it may go: the page's own read of the lock list, sent with the two locks,
     * leaves the server before the locks reach it and comes back after their answers, before the
     * reads that follow.
     */
    private static final class ListReadLast extends CookieHandler {
        private final CountDownLatch listRead = new CountDownLatch(1);
        private final CountDownLatch locked = new CountDownLatch(2);
        private final CountDownLatch listBack = new CountDownLatch(1);

        @Override
        public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
            if (uri.getPath().endsWith("doaddlock.jsp")) {
                pause(listRead, 0);
            } else if (uri.getPath().endsWith("getuserlocklist.jsp") && listRead.getCount() == 0) {
                pause(listBack, 200);
            }
            return Collections.emptyMap();
        }

        @Override
        public void put(URI uri, Map<String, List<String>> headers) {
            if (uri.getPath().endsWith("doaddlock.jsp")) {
                locked.countDown();
            } else if (uri.getPath().endsWith("getuserlocklist.jsp") && listRead.getCount() > 0) {
                listRead.countDown();
                pause(locked, 200);
                listBack.countDown();
            }
        }

        /** Waits for the latch (5 s at most), then lets the answers already read reach the screen. */
        private static void pause(CountDownLatch latch, long millis) {
            try {
                latch.await(5, TimeUnit.SECONDS);
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Mine → Parental control, tapped: its channel lock list, once it lists the channels and their locks. */
    private static TvChannelsLockFragment lockPage(MainActivityNew main) throws Exception {
        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_parental_contral));
        ParentalControlFragment page = PhoneScreen.waitFor(() -> (ParentalControlFragment) tagged(main, null));
        PhoneScreen.waitFor(() -> page.getView());
        TvChannelsLockFragment locks = PhoneScreen.waitFor(() -> (TvChannelsLockFragment) tagged(main, "TvChannelsLockFragment"));
        PhoneScreen.waitFor(() -> locks.getAdapter().getCount() > 0 && locks.lockStates.size() > 0);
        return locks;
    }

    /** Mine → Parental control → Rating level: the level page, shown. */
    static LevelModificationFragment levelPage(MainActivityNew main) throws Exception {
        lockPage(main);
        Finger.tap(tagged(main, null).getView().findViewById(R.id.lock_second_item));
        LevelModificationFragment level = PhoneScreen.waitFor(() -> (LevelModificationFragment) tagged(main, "LevelModificationFragment"));
        PhoneScreen.waitFor(() -> level.getView());
        return level;
    }

    /** The lock page's row of the channel. */
    private static int row(TvChannelsLockFragment locks, String code) {
        for (int i = 0; i < locks.channelList.size(); i++) {
            if (locks.channelList.get(i).getCode().equals(code)) {
                return i;
            }
        }
        throw new AssertionError(code + " not listed");
    }

    /** The portal shows block titles (IsShowBlockTitle 1): the page asks whether they are hidden; yes. */
    static void yes() {
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
    }

    /** The fragment with the tag, or with none given the parental page. */
    static Fragment tagged(MainActivityNew main, String tag) {
        if (tag != null) {
            return main.getSupportFragmentManager().findFragmentByTag(tag);
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ParentalControlFragment) {
                return f;
            }
        }
        return null;
    }
}
