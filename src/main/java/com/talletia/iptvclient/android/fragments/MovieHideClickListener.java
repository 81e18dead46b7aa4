/*
 * Hides the fragment's hideView on click, but only while hideEnabled is true; nothing here shows
 * it again.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MovieHideClickListener implements View.OnClickListener {
    final DetilMovieFragment fragment;

    MovieHideClickListener(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.hideEnabled) {
            this.fragment.hideView.setVisibility(View.GONE);
        }
    }
}
