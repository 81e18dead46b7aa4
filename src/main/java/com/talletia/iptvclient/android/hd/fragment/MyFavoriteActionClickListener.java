/*
 * Click handler that puts the favorites fragment into edit mode, where item taps toggle selection
 * instead of opening details.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class MyFavoriteActionClickListener implements View.OnClickListener {
    final MyFavoriteFragmentHD fragment;

    MyFavoriteActionClickListener(MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.enterEditMode();
    }
}
