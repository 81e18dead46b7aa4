/*
 * Asks for confirmation before switching DownloadSetStorageFragmentHD to storage path 1, using a
 * CommonDialog. If the path is not already 1, the dialog's confirm button runs
 * ExternalStorageSwitchConfirmListener, which stores 1 and swaps the indicators. Cancel has no
 * listener.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ExternalStorageSwitchClickListener implements View.OnClickListener
{
    final DownloadSetStorageFragmentHD fragment;

    ExternalStorageSwitchClickListener(DownloadSetStorageFragmentHD downloadSetStorageFragment)
    {
        fragment = downloadSetStorageFragment;
    }

    @Override
    public void onClick(View view)
    {
        // A click when the stored path is already 1 shows nothing.
        if (DownloadSettings.getInstance().getStoragePath() != 1)
        {
            android.content.Context context = fragment.getActivity();
            final CommonDialog externalDialog = new CommonDialog(context);
            // Outside touches and back are both turned off, so the user has to leave the dialog
            // through one of its buttons.
            externalDialog.setCanceledOnTouchOutside(false);
            externalDialog.setCancelable(false);
            externalDialog.setTitle(com.iptvclient.android.fastway.R.string.change_confirm);
            externalDialog.setMessageId(com.iptvclient.android.fastway.R.string.switch_storage_path_confirm);
            externalDialog.setPositiveButton(com.iptvclient.android.fastway.R.string.confirm,
                    new ExternalStorageSwitchConfirmListener(this));

            externalDialog.setNegativeButton(com.iptvclient.android.fastway.R.string.common_cancel, null);
            externalDialog.show();
            return;
        } else
        {
            return;
        }
    }

}
