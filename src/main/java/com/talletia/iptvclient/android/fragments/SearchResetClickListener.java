/*
 * Wipes the search history and then recomputes which history views are shown. The order matters so
 * that visibility reflects the emptied list.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SearchResetClickListener implements View.OnClickListener {
    final SearchFragmentNew fragment;

    SearchResetClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.clearHistory();
        this.fragment.updateHistoryVisibility();
    }
}
