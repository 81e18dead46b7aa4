/*
 * Finishes setting up the search screen when detach is called. Adapters are created first, then
 * listeners are bound and tabs set up, in that order. It then sets soft input mode 48, focuses the
 * search field and shows the keyboard.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.fragmentlib.helper.ViewDetachCallback;

class SearchSetupCallback implements ViewDetachCallback {
    final SearchFragmentNew fragment;

    SearchSetupCallback(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void detach() {
        this.fragment.initAdapters();
        this.fragment.bindListeners();
        this.fragment.setupTabs();
        this.fragment.activity.getWindow().setSoftInputMode(48);
        this.fragment.searchEdit.requestFocus();
        this.fragment.showKeyboard(this.fragment.searchEdit);
    }
}
