/*
 * Enters edit mode when the favorites list is non-empty and ignores the click when the list is
 * null or empty. It also resets allSelected to false and sets the toggle label to the select-all
 * text, so the next toggle selects everything.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * Click listener that enters edit mode when there are favorites.
 */
class SelectAllClickListener implements View.OnClickListener {
    private final FavoriteNewFragment fragment;

    SelectAllClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.favoriteList == null || fragment.favoriteList.size() <= 0) {
            return;
        }
        fragment.editMode = true;
        fragment.refreshEditMode();
        fragment.allSelected = false;
        fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));
    }
}
