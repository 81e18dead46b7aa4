/*
 * A click calls DownloadedTVSeriesFragmentHD.handleBack(), and nothing else is done here.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class TVSeriesRefreshClickListener implements View.OnClickListener
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesRefreshClickListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.handleBack();
    }
}
