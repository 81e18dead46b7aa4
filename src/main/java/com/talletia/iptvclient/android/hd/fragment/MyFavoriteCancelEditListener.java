/*
 * Click handler that leaves edit mode on the favorites fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class MyFavoriteCancelEditListener implements View.OnClickListener {
    final MyFavoriteFragmentHD fragment;

    MyFavoriteCancelEditListener(MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // editMode is cleared before resetEditState, so the reset and any later taps see normal
        // mode.
        this.fragment.editMode = false;
        this.fragment.resetEditState();
    }
}
