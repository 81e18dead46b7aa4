/*
 * Records the size of the movie page's mini player container once it has been laid out, storing
 * its height and width on the fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewTreeObserver;

/**
 * 布局监听
 */
class DetilMovieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMovieLayoutListener(DetilMovieNewFragmentHD fragment)
    {
        detilMovieFragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {

        // Unregistering first makes this a one-shot measurement, so later layout passes do not
        // overwrite the stored size.
        detilMovieFragment.miniPlayerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        detilMovieFragment.miniPlayerHeight = detilMovieFragment.miniPlayerContainer.getHeight();
        detilMovieFragment.miniPlayerWidth = detilMovieFragment.miniPlayerContainer.getWidth();
    }
}
