/*
 * Asks for confirmation before switching DownloadSetFragmentHD to storage path 0, and a click does
 * nothing when the path is already 0. Otherwise an AlertDialog appears whose confirm button runs
 * InternalStorageConfirmListener. Its cancel button has a null listener, so cancelling leaves the
 * setting unchanged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class InternalStoragePathClickListener implements View.OnClickListener
{
    final DownloadSetFragmentHD fragment;

    InternalStoragePathClickListener(DownloadSetFragmentHD downloadSetFragment)
    {
        fragment = downloadSetFragment;
    }

    @Override
    public void onClick(View view)
    {
        if (DownloadSettings.getInstance().getStoragePath() != 0)
        {
            android.content.Context context = fragment.getActivity();
            // The builder needs the host activity as its context. getActivity() returns null if
            // the fragment is not attached.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            android.app.AlertDialog dialog = builder.setTitle(
                    com.iptvclient.android.fastway.R.string.change_confirm)
                    .setMessage(
                            com.iptvclient.android.fastway.R.string.switch_storage_path_confirm)
                    .setIcon(com.talletia.androidsdk.ui.R.drawable.ic_launcher)
                    .setPositiveButton(
                            com.iptvclient.android.fastway.R.string.confirm, new InternalStorageConfirmListener(this))
                    .setNegativeButton(
                            com.iptvclient.android.fastway.R.string.common_cancel,
                            null).create();
            dialog.show();
            return;
        } else
        {
            return;
        }
    }
}
