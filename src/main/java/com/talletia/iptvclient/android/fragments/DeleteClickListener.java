/*
 * Starts deletion of the selected favorites through deleteSelected, but only when the adapter
 * reports at least one selected item; with none the click does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click listener for delete action.
 */
class DeleteClickListener implements View.OnClickListener {
    private final FavoriteNewFragment fragment;

    DeleteClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.adapter.getSelectedItems().size() == 0) {
            return;
        }
        fragment.deleteSelected();
    }
}
