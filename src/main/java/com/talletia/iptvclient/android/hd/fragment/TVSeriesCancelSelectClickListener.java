/*
 * Leaves edit mode on DownloadedTVSeriesFragmentHD when clicked. DownloadedTVSeriesHandler makes
 * the same call after a deletion.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class TVSeriesCancelSelectClickListener implements View.OnClickListener
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesCancelSelectClickListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.setEditMode(false);
    }
}
