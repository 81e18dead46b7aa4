/*
 * Passes a click on to DownloadSetStorageFragmentHD.refreshStorage().
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class StorageRefreshClickListener implements View.OnClickListener {
    final DownloadSetStorageFragmentHD fragment;

    StorageRefreshClickListener(DownloadSetStorageFragmentHD downloadSetStorageFragment)
    {
        fragment = downloadSetStorageFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshStorage();
    }

}
