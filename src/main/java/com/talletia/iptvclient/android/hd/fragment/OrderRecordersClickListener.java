/*
 * Click handler that calls the records fragment's goBack and ignores which view was clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class OrderRecordersClickListener implements OnClickListener {

    final OrderRecordersNewFragmentHD orderRecordersFragment;

    OrderRecordersClickListener(OrderRecordersNewFragmentHD fragment) {
        orderRecordersFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        orderRecordersFragment.goBack();
    }

}
