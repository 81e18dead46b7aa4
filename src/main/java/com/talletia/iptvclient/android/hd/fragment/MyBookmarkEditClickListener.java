/*
 * Click handler that shows the login confirmation prompt for the bookmark fragment's context,
 * passing false as the helper's second argument.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;

class MyBookmarkEditClickListener implements View.OnClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkEditClickListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginPromptHelper.showLoginConfirm(fragment.getContext(), false);
    }
}
