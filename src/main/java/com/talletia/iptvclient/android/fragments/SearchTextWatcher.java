/*
 * Reacts to each edit of the search field after the change is applied. An edit flagged by
 * searchPending is consumed silently. An empty field resets to hint mode with focus and the
 * keyboard, and any other text shows hints for it.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchFragmentNew fragment;

    SearchTextWatcher(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // searchPending, raised by submit and list taps, swallows exactly one change and then
        // clears itself.
        if (this.fragment.searchPending) {
            this.fragment.searchPending = false;
            return;
        }
        // This is the same reset as SearchClearClickListener, so deleting the text by hand ends in
        // the same state as the clear button.
        if (TextUtils.isEmpty(this.fragment.searchEdit.getText().toString())) {
            this.fragment.searching = false;
            this.fragment.hintVisible = true;
            this.fragment.needRefresh = true;
            this.fragment.onSearchTextChanged();
            this.fragment.searchEdit.requestFocus();
            this.fragment.showKeyboard(this.fragment.searchEdit);
        } else {
            // Non-empty text leaves searching and needRefresh as they are and only refreshes the
            // hints.
            this.fragment.hintVisible = true;
            this.fragment.onSearchTextChanged();
        }
    }
}
