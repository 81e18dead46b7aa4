/*
 * Opens the storage settings page from DownloadSetFragmentHD. It puts a new
 * DownloadSetStorageFragmentHD into the fragment's settingsHelper and posts that helper on the
 * default EventBus.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class StorageSettingsClickListener implements View.OnClickListener
{
    final DownloadSetFragmentHD fragment;

    StorageSettingsClickListener(DownloadSetFragmentHD downloadSetFragment)
    {
        fragment = downloadSetFragment;
    }

    @Override
    public void onClick(View view)
    {
        DownloadSetStorageFragmentHD storageFragment = new DownloadSetStorageFragmentHD();
        // The cast requires DownloadSetFragmentHD to implement StorageChangeListener. Otherwise a
        // ClassCastException is thrown here.
        storageFragment.setStorageChangeListener((DownloadSetStorageFragmentHD.StorageChangeListener) fragment);
        fragment.settingsHelper.setFragment(storageFragment);
        EventBus.getDefault().post(fragment.settingsHelper);
    }
}
