/*
 * When the search field gains focus, returns the fragment to hint mode and refreshes for the
 * current text. Losing focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchFragmentNew fragment;

    SearchFocusChangeListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.hintVisible = true;
            this.fragment.searching = false;
            this.fragment.onSearchTextChanged();
        }
    }
}
