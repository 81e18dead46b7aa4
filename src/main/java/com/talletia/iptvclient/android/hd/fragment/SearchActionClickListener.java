/*
 * Clears the search history through the search fragment when the search page's action control is
 * clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {
    final SearchFragmentHD fragment;

    SearchActionClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.clearSearchHistory();
    }
}
