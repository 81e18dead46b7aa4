/*
 * Forwards a click to the fragment's showFavoriteActions; it makes no checks of its own on list
 * size or edit mode.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click listener that shows the favorite actions.
 */
class FavoriteActionClickListener implements View.OnClickListener {
    private final FavoriteNewFragment fragment;

    FavoriteActionClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showFavoriteActions();
    }
}
