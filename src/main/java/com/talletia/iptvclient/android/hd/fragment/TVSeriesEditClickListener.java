/*
 * Toggles select-all for DownloadedTVSeriesFragmentHD. It flips the fragment's selectAll state and
 * makes the matching adapter call so the two stay in step.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class TVSeriesEditClickListener implements View.OnClickListener
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesEditClickListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public void onClick(View view)
    {
        // With no downloaded items the click does nothing, and select-all state is left as it is.
        if (fragment.downloadedItems.size() != 0)
            if (fragment.selectAll)
            {
                fragment.setSelectAllState(false);
                fragment.adapter.deselectAll();
            } else
            {
                fragment.setSelectAllState(true);
                fragment.adapter.selectAll();
            }
    }
}
