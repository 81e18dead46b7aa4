/*
 * Leaves favorites edit mode when clicked by clearing the fragment's editMode flag and then asking
 * the fragment to redraw for that state.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click listener for cancel selection action.
 */
class CancelSelectClickListener implements View.OnClickListener {
    private final FavoriteNewFragment fragment;

    CancelSelectClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editMode = false;
        fragment.refreshEditMode();
    }
}
