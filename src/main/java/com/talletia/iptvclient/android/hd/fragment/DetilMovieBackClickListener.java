/*
 * Forwards a click on the movie detail page's back view to DetilMovieNewFragmentHD.goBack; the
 * listener stores only the fragment it calls.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击事件
 */
class DetilMovieBackClickListener implements View.OnClickListener
{

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMovieBackClickListener(DetilMovieNewFragmentHD fragment)
    {
        detilMovieFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        detilMovieFragment.goBack();
    }
}
