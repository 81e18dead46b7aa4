package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.homeview.HomeGeneralColumnView;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The home tab's banners, recommendation rows and poster columns from the EPG (a
 * column's "more" page: HomeMoreTest), a paid channel and programme from the rows (ordered), and
 * banners' links (a web page, whose user and token stay empty while no 3DES key is configured; a
 * channel, played; a movie's detail).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HomePageTest {

    @Test
    public void homeColumnsAndBannerLinks() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.gallery.getAdapter() != null && home.gallery.getVisibility() == View.VISIBLE);
        assertEquals(6, home.bannerList.size());
        ViewGroup rows = (ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view);
        assertEquals(3, rows.getChildCount()); // videos, channels, catch-up
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            PhoneScreen.waitFor(() -> row.getVisibility() == View.VISIBLE);
        }
        for (int i = 0; i < 3; i++) {
            View poster = cell(rows, i, 0).findViewById(R.id.poster_img);
            assertTrue(i + ": " + poster.getWidth() + "x" + poster.getHeight(), poster.getHeight() > poster.getWidth()); // each row's posters stand upright
        }
        Finger.tap(cell(rows, 1, 1)); // Sport Arena, sold in a product: the player shows its pay tip, which orders it
        Intent intent = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        Fragment player = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
        ArrayList<View> tip = new ArrayList<>();
        player.getView().findViewsWithText(tip, main.getString(R.string.movie_info_order_needed), View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no pay tip", tip.size() == 1 && tip.get(0).isShown());
        Finger.tap(tip.get(0));
        PhoneScreen.order().dismiss();
        Finger.tap(cell(rows, 2, 1)); // City News's, then Sport Arena's programme of this time yesterday: the order, and nothing plays
        PhoneScreen.order().dismiss();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(3, home.dynamicLayout.getChildCount()); // Movies, Series, Trailers
        HomeGeneralColumnView movies = (HomeGeneralColumnView) home.dynamicLayout.getChildAt(0);
        PhoneScreen.waitFor(() -> movies.getVisibility() == View.VISIBLE);

        home.gallery.performItemClick(null, 0, 0); // the first banner by order: a web page
        Intent web = PhoneScreen.waitFor(() -> shadowOf(main.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1:" + standin.server.StandInServer.start() + "/offers.html?user=&token=", web.getDataString());
        home.gallery.performItemClick(null, 1, 1); // a channel: it plays
        Intent live = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("City News", live.getStringExtra("programname"));
        assertTrue(live.getStringExtra("URL"), live.getStringExtra("URL").endsWith("/live/CH101_1.m3u8"));
        home.gallery.performItemClick(null, 2, 2); // the last: a movie, its detail page
        DetilMovieFragment detail = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class));
        PhoneScreen.waitFor(() -> "River of Stars".equals(PhoneScreen.text(detail.getView(), R.id.title_txt)));
    }

    /** The cell at position of the Home row at index, in the row shown: Home makes its rows again once the user's profile has come. */
    public static View cell(ViewGroup rows, int index, int position) throws InterruptedException {
        return PhoneScreen.waitFor(() -> {
            View row = rows.getChildAt(index);
            ViewGroup cells = row == null ? null : (ViewGroup) ((ViewGroup) row.findViewById(R.id.lvDynamic_column)).getChildAt(0);
            return cells == null ? null : cells.getChildAt(position);
        });
    }

    /** alice's level is 4 and the portal hides titles above it: Night Signal (rated 16) reads as blocked in the Recommended videos row, as in search. */
    @Test
    public void recommendedVideosHideATitleAboveTheLevel() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        ViewGroup rows = (ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view);
        View nightSignal = cell(rows, 0, 2); // Recommended videos: River of Stars, Steel Harbour, Night Signal
        assertEquals(main.getString(R.string.common_blocktitle), PhoneScreen.text(nightSignal, R.id.title_txt));
    }

    /**
     * alice's level is 4: Home's Movies column shows its posters (or their placeholder while they
     * load), not blanks, and masks Night Signal (rated 16) as the Recommended row does.
     */
    @Test
    public void moviesColumnShowsPostersAndMasksAboveTheLevel() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        View nightSignal = cell(home.dynamicLayout, 0, 2); // River of Stars, Steel Harbour, Night Signal
        assertEquals(main.getString(R.string.common_blocktitle), PhoneScreen.text(nightSignal, R.id.title_txt));
        ImageView poster = (ImageView) cell(home.dynamicLayout, 0, 0).findViewById(R.id.poster_img); // River of Stars
        assertNotNull("River of Stars has no poster", poster.getDrawable());
    }

    /**
     * Alice lowers her level to All ages and logs out (the guest, level 3, logs in); on Home she logs
     * in again from the side menu, and her profile comes after Home's rows: once it has come,
     * Recommended videos shows Steel Harbour (rated 2) blocked, by her level, without a pull.
     */
    @Test
    public void loginShowsTheNewUsersLevel() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        PhoneScreen.waitFor(() -> "1234".equals(main.getLimitPassword())); // alice's PIN, as the main screen read her profile
        LevelModificationFragment level = ParentalControlTest.levelPage(main);
        View bar = ParentalControlTest.tagged(main, null).getView();
        Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
        Finger.tap(PhoneScreen.shownRow((ListView) level.getView().findViewById(R.id.level_list), 0)); // All ages
        Finger.tap(bar.findViewById(R.id.lock_confrim_ok));
        ParentalControlTest.yes();
        PhoneScreen.waitFor(() -> main.userSession.getLimitLevel() == 1);
        main.onBackPressed(); // Back to the Mine tab
        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_exit_account));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel)); // OK
        PhoneScreen.waitFor(() -> main.userSession.getLimitLevel() == 3); // the guest's

        HomeFragment home = PhoneScreen.tab(main, 0);
        View login = LoginPagesTest.loginFromMenu(main).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("alice");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("alice123");
        CountDownLatch rowsShown = new CountDownLatch(1);
        CookieHandler.setDefault(new CookieHandler() { // the network as it may go: her profile is asked for once Home has drawn
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                try {
                    rowsShown.await(uri.getPath().endsWith("getuserprofile.jsp") ? 5 : 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            Finger.tap(login.findViewById(R.id.register_txt));
            PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null ? videosRow(home) : null);
            PhoneScreen.frames(home.getView().getRootView(), 500); // Home's rows drawn
        } finally {
            rowsShown.countDown();
            CookieHandler.setDefault(null);
        }
        PhoneScreen.waitFor(() -> main.userSession.getLimitLevel() == 1);
        View videos = PhoneScreen.waitFor(() -> videosRow(home));
        PhoneScreen.frames(videos.getRootView(), 500);
        ViewGroup cells = (ViewGroup) ((ViewGroup) videos.findViewById(R.id.lvDynamic_column)).getChildAt(0);
        assertEquals(main.getString(R.string.common_blocktitle), PhoneScreen.text(cells.getChildAt(1), R.id.title_txt)); // River of Stars, Steel Harbour, ...
    }

    /** A guest logs in as bob on the side menu's login page: Home's view, made again, shows the banner's pictures. */
    @Test
    public void bannerShowsAfterTheSideMenusLogin() throws Exception {
        MainActivityNew main = LoginPagesTest.mainAsGuest();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.gallery.getAdapter() != null && home.gallery.getVisibility() == View.VISIBLE);
        View login = LoginPagesTest.loginFromMenu(main).getView();
        ((EditText) login.findViewById(R.id.edtLoginUsername)).setText("bob");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("bob123");
        Finger.tap(login.findViewById(R.id.register_txt));
        PhoneScreen.waitFor(() -> main.findFragment(LoginNewFragment.class) == null && videosRow(home) != null && home.gallery.isShown());
        PhoneScreen.frames(home.getView().getRootView(), 500);
        assertTrue("the banner shows no picture", home.gallery.getChildCount() > 0);
    }

    /** carol's portal adds multi-screen and scan to Home's header: the header's more menu names each by its own title. */
    @Test
    public void moreMenuNamesTheMultiScreenItem() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("carol", "carol123");
        HomeFragment home = PhoneScreen.tab(main, 0);
        ViewGroup buttons = (ViewGroup) home.getView().findViewById(R.id.ll_btn_container);
        Finger.tap(buttons.getChildAt(buttons.getChildCount() - 1)); // the more button, after search and remote
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        ViewGroup rows = (ViewGroup) windows.get(windows.size() - 1).findViewById(R.id.ll_root_pop);
        assertEquals(2, rows.getChildCount());
        assertEquals(main.getString(R.string.multiscreen_title), PhoneScreen.text(rows.getChildAt(0), R.id.tv_content));
        assertEquals(main.getString(R.string.scan_qrcode), PhoneScreen.text(rows.getChildAt(1), R.id.tv_content));
    }

    /** Home's Recommended videos row, once it shows (the page's view is made again after a page over it closes). */
    private static View videosRow(HomeFragment home) {
        View row = ((ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view)).getChildAt(0);
        return row != null && row.getVisibility() == View.VISIBLE ? row : null;
    }
}
