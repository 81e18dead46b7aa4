/*
 * Enters bookmark edit mode only when bookMarks is non-null and non-empty. It sets editMode, calls
 * toggleEditMode, and resets allSelected along with the select-all label. It then clears the
 * adapter's items and updates delete visibility from the new selected count.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class BookMarkSelectAllClickListener implements View.OnClickListener {

    final BookMarkNewFragment fragment;

    BookMarkSelectAllClickListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bookMarks != null && fragment.bookMarks.size() > 0) {
            fragment.editMode = true;
            fragment.toggleEditMode();
            fragment.allSelected = false;
            fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));
            if (fragment.adapter != null) {
                fragment.adapter.clearItems();
                fragment.updateDeleteVisibility(fragment.adapter.getSelectedItems().size());
            }
        }
    }
}
