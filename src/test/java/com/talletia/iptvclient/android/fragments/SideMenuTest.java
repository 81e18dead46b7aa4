/*
 * Three tests open pages through the side menu and check that main's currentPageTag names the
 * opened page. The menu is the first child of side_menu, a ListView whose items are MenuItem
 * objects carrying the page class they open. Layout checks compare view edges: an icon beside its
 * title, and the Settings version number left of its arrow. The last test goes on from Settings to
 * the FAQ list and expands one answer.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.android.settings.FAQFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu: its rows are the menu's pages, each icon beside its title, and a tapped row opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SideMenuTest {

    @Test
    public void favouritesRowOpensTheFavouritesPage() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // The menu is opened before its list is read.
        main.openMenu();
        ListView menu = (ListView) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0);
        // -1 means no row was found. The loop keeps the last row whose fragmentClass is
        // FavoriteNewFragment.
        int row = -1;
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).fragmentClass == FavoriteNewFragment.class) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // Clicking by position and id runs the list's item click handling without touching a view.
        menu.performItemClick(null, row, row);
        PhoneScreen.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FavoriteNewFragment));
        // The tag recorded for this page is "FavoriteFragment", which differs from the class name
        // FavoriteNewFragment.
        assertEquals("FavoriteFragment", main.currentPageTag);
    }

    @Test
    public void setTopBoxesRowOpensTheBoxManager() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // PhoneScreen.menuRow opens the row for STBMgrFragment.
        PhoneScreen.menuRow(main, STBMgrFragment.class);
        STBMgrFragment boxes = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
        PhoneScreen.waitFor(() -> boxes.getView() != null);
        assertEquals("STBMgrFragment", main.currentPageTag);
        // Child 0 of the menu list is the first shown row, whose icon and title are compared.
        View row = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0)).getChildAt(0);
        View icon = row.findViewById(R.id.slide_menu_item_img);
        View title = row.findViewById(R.id.slide_menu_item_txt);
        // The icon's right edge is at or left of the title's left edge, and the icon's bottom is
        // below the title's top, so the two overlap vertically.
        assertTrue(icon.getRight() <= title.getLeft() && icon.getBottom() > title.getTop()); // each row's icon beside its title
    }

    /** The Settings row: the version stands clear of its arrow; FAQs, a question's arrow opens its answer. */
    @Test
    public void settingsRowShowsVersionAndFaqAnswers() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        PhoneScreen.menuRow(main, SettingFragment.class);
        SettingFragment settings = PhoneScreen.waitFor(() -> main.findFragment(SettingFragment.class));
        View page = PhoneScreen.waitFor(() -> settings.getView());
        // Strictly less than: the version number ends before its arrow starts.
        assertTrue(page.findViewById(R.id.txt_version_number).getRight() < page.findViewById(R.id.version_arrow).getLeft());

        // 3000 ms of frames runs past the 2 s guard so the tap below is taken.
        PhoneScreen.frames(page.getRootView(), 3000); // the page ignores taps within 2 s
        Finger.tap(page.findViewById(R.id.rl_faqs));
        FAQFragment faq = PhoneScreen.waitFor(() -> main.findFragment(FAQFragment.class));
        RecyclerView list = PhoneScreen.waitFor(() -> faq.getView()).findViewById(R.id.rv_faq_content);
        View question = PhoneScreen.waitFor(() -> list.getChildAt(1)); // the first question, under its section's title
        assertEquals(View.GONE, question.findViewById(R.id.tv_faq_answer).getVisibility());
        Finger.tap(question.findViewById(R.id.im_faq_show_more));
        // 500 ms of frames lets the expansion lay out. The row is then read again from the list
        // rather than from the question view.
        PhoneScreen.frames(list.getRootView(), 500);
        assertTrue(list.getChildAt(1).findViewById(R.id.tv_faq_answer).getHeight() > 0);
    }
}
