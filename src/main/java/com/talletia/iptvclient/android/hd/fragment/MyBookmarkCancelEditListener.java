/*
 * Click handler that leaves edit mode on the bookmark fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class MyBookmarkCancelEditListener implements View.OnClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkCancelEditListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared first, so exitEditMode and later item taps already see normal mode.
        fragment.editMode = false;
        fragment.exitEditMode();
    }
}
