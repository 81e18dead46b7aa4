/*
 * Submits a search from the button, ignoring clicks the fragment's isRapidClick flags. It searches
 * the typed text and applies the same fallback as SearchEditorActionListener when the field is
 * empty.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {
    final SearchFragmentNew fragment;

    SearchSubmitClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.fragment.isRapidClick()) {
            // This timestamp starts the 4000 ms window during which SearchResultParser keeps
            // lenovoList hidden.
            this.fragment.lastUnusedTime = System.currentTimeMillis();
            // Raising searchPending makes SearchTextWatcher consume the next change rather than
            // refreshing hints.
            this.fragment.searchPending = true;
            if (this.fragment.searchEdit.getText() == null || TextUtils.isEmpty(this.fragment.searchEdit.getText().toString())) {
                // An empty box falls back to condition. If both are empty, nothing is searched,
                // and searchPending is cleared.
                if (!TextUtils.isEmpty(this.fragment.condition)) {
                    SearchFragmentNew.search(this.fragment, this.fragment.condition);
                } else {
                    this.fragment.searchPending = false;
                }
            } else {
                SearchFragmentNew.search(this.fragment, this.fragment.searchEdit.getText().toString());
            }
            // Focus is cleared on every non-rapid click, whether or not a search ran.
            this.fragment.searchEdit.clearFocus();
        }
    }
}
