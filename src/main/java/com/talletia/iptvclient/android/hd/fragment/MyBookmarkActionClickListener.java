/*
 * Click handler that puts the bookmark fragment into edit mode, where item taps toggle selection
 * instead of opening details.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class MyBookmarkActionClickListener implements View.OnClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkActionClickListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.enterEditMode();
    }
}
