/*
 * Routes a click on the attached view to the movie detail fragment's onPlayClick, whatever view
 * was clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击事件
 */
class DetilMovieClickListener implements View.OnClickListener {

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMovieClickListener(DetilMovieNewFragmentHD fragment) {
        detilMovieFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        detilMovieFragment.onPlayClick();
    }
}
