package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.menu.model.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu: its rows are the menu's pages, and a tapped row opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SideMenuTest {

    @Test
    public void favouritesRowOpensTheFavouritesPage() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        main.openMenu();
        ListView menu = (ListView) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0);
        int row = -1;
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).fragmentClass == FavoriteNewFragment.class) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        menu.performItemClick(null, row, row);
        Phone2.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FavoriteNewFragment));
        assertEquals("FavoriteFragment", main.currentPageTag);
    }

    @Test
    public void setTopBoxesRowOpensTheBoxManager() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        Phone2.menuRow(main, STBMgrFragment.class);
        STBMgrFragment boxes = Phone2.waitFor(() -> main.findFragment(STBMgrFragment.class));
        Phone2.waitFor(() -> boxes.getView() != null);
        assertEquals("STBMgrFragment", main.currentPageTag);
    }
}
