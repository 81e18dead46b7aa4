/*
 * Click handler for the bookmark delete button, which asks for confirmation through the fragment's
 * delete dialog.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class MyBookmarkDeleteClickListener implements View.OnClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkDeleteClickListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With nothing selected, the click only logs a message and no dialog opens.
        if (fragment.selectedCount == 0) {
            Logger.debug("MyFavoriteFragmentHD", "there is no item choosed");
        } else {
            fragment.showDeleteDialog();
        }
    }
}
