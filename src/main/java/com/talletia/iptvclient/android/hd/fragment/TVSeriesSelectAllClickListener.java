/*
 * Puts DownloadedTVSeriesFragmentHD into edit mode with select-all state cleared, so editing
 * starts from the not-all-selected state.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class TVSeriesSelectAllClickListener implements View.OnClickListener
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesSelectAllClickListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.setEditMode(true);
        fragment.setSelectAllState(false);
    }
}
