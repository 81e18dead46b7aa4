/*
 * Empties the search box and brings the keyboard back. It then sets historyPending and clears
 * hintSuppressed before the fragment reacts to the now-empty text.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchFragmentHD fragment;

    SearchClearClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchEditText.setText("");
        this.fragment.searchEditText.requestFocus();
        this.fragment.showKeyboard();
        this.fragment.historyPending = true;
        this.fragment.hintSuppressed = false;
        this.fragment.onSearchTextChanged();
    }
}
