package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class TVSeriesItemClickListener implements View.OnClickListener
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesItemClickListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Ignored while busy is true, which TVSeriesLoadListener sets during a deletion.
        if (!fragment.busy)
            fragment.confirmDelete();
    }
}
