/*
 * Click handler that only calls the parental-control fragment's goBack; the clicked view is
 * ignored.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ParentalControlRefreshListener implements OnClickListener {

    final ParentalControlFragmentHD parentalControlFragment;

    ParentalControlRefreshListener(ParentalControlFragmentHD fragment) {
        parentalControlFragment = fragment;
    }

    public void onClick(View view) {
        parentalControlFragment.goBack();
    }

}
