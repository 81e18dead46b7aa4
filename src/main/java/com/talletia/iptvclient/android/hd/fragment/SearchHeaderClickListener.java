/*
 * Leaves the search page from its header: it notifies the shared static back listener if one is
 * set, hides the keyboard for the search box, then goes back.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SearchHeaderClickListener implements View.OnClickListener {
    final SearchFragmentHD fragment;

    SearchHeaderClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SearchFragmentHD.backListener != null) {
            SearchFragmentHD.backListener.onBack();
        }
        this.fragment.hideKeyboard(this.fragment.searchEditText);
        this.fragment.goBack();
    }
}
