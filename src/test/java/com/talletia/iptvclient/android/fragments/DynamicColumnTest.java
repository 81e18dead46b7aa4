package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A discover page of dynamic columns: a column's sub-columns from the EPG, each with its programmes, in a row or a grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class DynamicColumnTest {

    @Test
    public void subColumnsShowWithTheirProgrammes() throws Exception {
        DynamicColumnFragment page = columnPage(null);
        assertEquals(3, page.columnContainer.getChildCount());
        View movies = page.columnContainer.getChildAt(0);
        assertEquals(View.VISIBLE, movies.getVisibility());
        assertEquals("Movies", PhoneScreen.text(movies, R.id.dynamic_column));
        assertEquals(3, ((HListView) movies.findViewById(R.id.lvDynamic_column)).getAdapter().getCount());
    }

    @Test
    public void gridStyleShowsEachProgrammeWithItsTitle() throws Exception {
        DynamicColumnFragment page = columnPage("1");
        GridView movies = (GridView) page.columnContainer.getChildAt(0).findViewById(R.id.preview_column_video);
        assertEquals(View.VISIBLE, movies.getVisibility());
        assertEquals(3, movies.getChildCount());
        assertEquals("Night Signal", PhoneScreen.text(movies.getChildAt(2), R.id.title_txt));
    }

    /** Column 02's page, in the given view style, on Alice's main screen once all its columns are in. */
    private static DynamicColumnFragment columnPage(String viewStyle) throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DynamicColumnFragment page = new DynamicColumnFragment();
        Bundle args = new Bundle();
        args.putString("columncode", "02");
        args.putString("viewstyle", viewStyle);
        page.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.base_container, page).commit(); // as a page that holds it adds it
        PhoneScreen.waitFor(() -> page.allColumnsLoaded && page.loadedCount == 3);
        return page;
    }
}
