/*
 * Shows the search box and sets the window's soft input mode to 32. After a 30 ms delay, it asks
 * the fragment to focus the search field through ShowKeyboardRunnable.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
    final SearchFragmentNew fragment;

    SearchBoxClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showSearchBox();
        this.fragment.activity.getWindow().setSoftInputMode(32);
        // Posting on rootView defers the focus step until after the box has been shown.
        this.fragment.rootView.postDelayed(new ShowKeyboardRunnable(this), 30L);
    }
}
