/*
 * Opens the HD order-records page for a user who never paid, on a tablet-sized landscape screen.
 * It waits until the page's two load flags are set, then checks that both record lists are empty.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consumption and order history load; nothing was ever paid, so both are empty. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class OrderRecordersNewFragmentHDTest {

    @Test
    public void historyOfAnUnpaidUserIsEmpty() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final OrderRecordersNewFragmentHD page = screen.open(new OrderRecordersNewFragmentHD(), new Bundle());
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // The probe passes only when both flags are true, so the size checks below never
                // read a list that is still loading.
                return page.loadingConsume && page.loadingOrders;
            }
        });
        assertEquals(0, page.consumeRecords.size());
        assertEquals(0, page.orderRecords.size());
        screen.close();
    }
}
