package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back button of the title bar: goes back from the bookmark page.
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
