/*
 * Maps a checkable toggle to the download mode setting: checked stores 0 and unchecked stores 1.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadModeSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final DownloadSetFragmentHD fragment;

    DownloadModeSwitchListener(DownloadSetFragmentHD downloadSetFragment)
    {
        fragment = downloadSetFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The stored value is the inverse of the checked state, so code that sets the toggle from
        // the setting must treat 0 as checked.
        if (isChecked)
            DownloadSettings.getInstance().setDownloadMode(0);
        else
            DownloadSettings.getInstance().setDownloadMode(1);
    }
}
