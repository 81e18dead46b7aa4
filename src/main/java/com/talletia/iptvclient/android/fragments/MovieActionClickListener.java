/*
 * Forwards each click straight to the fragment's onActionClick, adding no busy, login or data
 * check of its own.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MovieActionClickListener implements View.OnClickListener {
    final DetilMovieFragment fragment;

    MovieActionClickListener(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onActionClick();
    }
}
