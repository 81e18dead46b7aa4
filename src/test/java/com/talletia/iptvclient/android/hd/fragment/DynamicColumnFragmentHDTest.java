/*
 * Opens a dynamic column page with a column code and a view style in its arguments. It waits until
 * the page's columns list is filled, then checks the first sub-column's name.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dynamic column page shows the sub-columns of its column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DynamicColumnFragmentHDTest {

    @Test
    public void dynamicColumnShowsItsSubColumns() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Bundle args = new Bundle();
        args.putString("columncode", "02");
        args.putString("viewstyle", "1");
        final DynamicColumnFragmentHD page = screen.open(new DynamicColumnFragmentHD(), args);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // Null and empty both count as not loaded, so get(0) below never runs on an empty
                // list.
                return page.columns != null && !page.columns.isEmpty();
            }
        });
        assertEquals("Movies", page.columns.get(0).getColumnName());
        screen.close();
    }
}
