/*
 * Asks for confirmation before switching DownloadSetStorageFragmentHD to storage path 0, using a
 * CommonDialog. If the path is not already 0, the dialog's confirm button runs
 * InternalStorageSwitchConfirmListener, which stores 0 and sets the indicators. Cancel has no
 * listener.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class InternalStorageSwitchClickListener implements View.OnClickListener
{
    final DownloadSetStorageFragmentHD fragment;

    InternalStorageSwitchClickListener(DownloadSetStorageFragmentHD downloadSetStorageFragment)
    {
        fragment = downloadSetStorageFragment;
    }

    @Override
    public void onClick(View view)
    {
        // A click when the stored path is already 0 shows nothing.
        if (DownloadSettings.getInstance().getStoragePath() != 0)
        {
            android.content.Context context = fragment.getActivity();
            final CommonDialog internalDialog = new CommonDialog(context);
            // Outside touches and back are both turned off, so the user has to leave the dialog
            // through one of its buttons.
            internalDialog.setCanceledOnTouchOutside(false);
            internalDialog.setCancelable(false);
            internalDialog.setTitle(com.iptvclient.android.fastway.R.string.change_confirm);
            internalDialog.setMessageId(com.iptvclient.android.fastway.R.string.switch_storage_path_confirm);
            internalDialog.setPositiveButton(com.iptvclient.android.fastway.R.string.confirm,
                    new InternalStorageSwitchConfirmListener(this));

            internalDialog.setNegativeButton(com.iptvclient.android.fastway.R.string.common_cancel, null);
            internalDialog.show();
            return;
        } else
        {
            return;
        }
    }

}
