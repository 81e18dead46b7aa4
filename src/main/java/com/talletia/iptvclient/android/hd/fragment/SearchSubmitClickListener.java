/*
 * Runs a search when the submit control is clicked, unless the fragment's isOperateLimited(1000)
 * check rejects the click.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {
    final SearchFragmentHD fragment;

    SearchSubmitClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isOperateLimited(1000)) {
            // An empty box skips the search but focus is still cleared, so the box loses focus
            // either way.
            if (!(this.fragment.searchEditText.getText() == null
                    || TextUtils.isEmpty(this.fragment.searchEditText.getText().toString()))) {
                this.fragment.hintSuppressed = false;
                this.fragment.doSearch();
            }
            this.fragment.searchEditText.clearFocus();
        }
    }
}
