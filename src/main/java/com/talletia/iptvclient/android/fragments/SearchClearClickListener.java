/*
 * Clears the search field and resets the fragment to hint mode, then refocuses the field and shows
 * the keyboard.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchFragmentNew fragment;

    SearchClearClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.searching = false;
        // setText triggers SearchTextWatcher, which runs its own empty-text reset unless
        // searchPending is set.
        this.fragment.searchEdit.setText("");
        this.fragment.hintVisible = true;
        this.fragment.needRefresh = true;
        this.fragment.onSearchTextChanged();
        this.fragment.searchEdit.requestFocus();
        this.fragment.showKeyboard(this.fragment.searchEdit);
    }
}
