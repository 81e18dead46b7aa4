/*
 * Flips between selecting every favorite and clearing the selection. allSelected is inverted
 * first, then the label is set to the opposite action, the adapter selection is changed and the
 * selected count is refreshed from the adapter.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * Click listener for toggle select all/null action.
 */
class ToggleSelectAllClickListener implements View.OnClickListener {
    private final FavoriteNewFragment fragment;

    ToggleSelectAllClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Starting from false, as SelectAllClickListener leaves it, the first click selects all
        // and the second clears the selection.
        fragment.allSelected = !fragment.allSelected;
        if (fragment.allSelected) {
            fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_null));
            fragment.adapter.selectAll();
            fragment.updateSelectedCount(fragment.adapter.getSelectedItems().size());
        } else {
            fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));
            fragment.adapter.clearSelection();
            fragment.updateSelectedCount(fragment.adapter.getSelectedItems().size());
        }
    }
}
