/*
 * After each edit to the search box, marks the history as visible and lets the search fragment
 * react to the new text. The before and during callbacks do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.talletia.androidsdk.log.Logger;

class SearchInputWatcher implements TextWatcher {
    final SearchFragmentHD fragment;

    SearchInputWatcher(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Logger.debug("SearchFragmentHD", "afterTextChanged");
        this.fragment.historyVisible = true;
        this.fragment.onSearchTextChanged();
    }
}
