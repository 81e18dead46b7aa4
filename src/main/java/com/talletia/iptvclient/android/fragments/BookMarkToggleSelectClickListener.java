/*
 * Toggles between selecting all bookmarks and selecting none. allSelected is flipped first and
 * then decides the branch. Going to false shows the select-all label and calls clearItems; going
 * to true shows the select-none label and calls refreshData. Either way, delete visibility follows
 * the adapter's selected count; with no adapter, only the flag and label change.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class BookMarkToggleSelectClickListener implements View.OnClickListener {

    final BookMarkNewFragment fragment;

    BookMarkToggleSelectClickListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allSelected = !fragment.allSelected;
        if (!fragment.allSelected) {
            fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));
            if (fragment.adapter != null) {
                fragment.adapter.clearItems();
                fragment.updateDeleteVisibility(fragment.adapter.getSelectedItems().size());
            }
        } else {
            fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_null));
            if (fragment.adapter != null) {
                fragment.adapter.refreshData();
                fragment.updateDeleteVisibility(fragment.adapter.getSelectedItems().size());
            }
        }
    }
}
