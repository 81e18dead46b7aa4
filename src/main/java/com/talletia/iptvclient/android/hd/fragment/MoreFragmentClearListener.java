package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Click listener that goes back and clears the grid adapter.
 */
class MoreFragmentClearListener implements View.OnClickListener {

    final DynamicCoulmnMoreFragmentHD fragment;

    MoreFragmentClearListener(DynamicCoulmnMoreFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
        fragment.gridView.setAdapter(null);
    }

}
