/*
 * Delete button handler that opens the confirmation only when an adapter exists and at least one
 * bookmark is selected. With no adapter or an empty selection, the tap does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class BookMarkDeleteClickListener implements View.OnClickListener {

    final BookMarkNewFragment fragment;

    BookMarkDeleteClickListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.adapter != null) {
            int selectCount = fragment.adapter.getSelectedItems().size();
            if (selectCount != 0) {
                fragment.showDeleteConfirm();
            }
        }
    }
}
