/*
 * Hides the soft keyboard for the search box when the search input view is clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SearchInputClickListener implements View.OnClickListener {
    final SearchFragmentHD fragment;

    SearchInputClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.hideKeyboard(this.fragment.searchEditText);
    }
}
