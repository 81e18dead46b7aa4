/*
 * Click handler for the favorites delete button, which asks for confirmation through the
 * fragment's showDeleteConfirm.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class MyFavoriteDeleteClickListener implements View.OnClickListener {
    final MyFavoriteFragmentHD fragment;

    MyFavoriteDeleteClickListener(MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With nothing selected, the click only logs a message and no confirmation appears.
        if (fragment.selectedCount == 0) {
            Logger.debug("MyFavoriteFragmentHD", "there is no item choosed");
        } else {
            fragment.showDeleteConfirm();
        }
    }
}
