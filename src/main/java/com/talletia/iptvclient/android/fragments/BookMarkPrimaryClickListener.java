package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click handler that forwards to the fragment's primary action.
 */
class BookMarkPrimaryClickListener implements View.OnClickListener {

    final BookMarkNewFragment fragment;

    BookMarkPrimaryClickListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
