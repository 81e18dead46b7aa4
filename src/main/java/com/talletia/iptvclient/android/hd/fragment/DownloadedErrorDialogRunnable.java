/*
 * Holds the title and message of an error dialog for DownloadedFragmentHD, builds the dialog only
 * when run, and shows it with a single OK button.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class DownloadedErrorDialogRunnable implements Runnable
{
    final String message;
    final DownloadedFragmentHD fragment;
    final String title;

    DownloadedErrorDialogRunnable(DownloadedFragmentHD downloadedFragment, String dialogTitle, String dialogMessage)
    {
        fragment = downloadedFragment;
        title = dialogTitle;
        message = dialogMessage;
    }

    @Override
    public void run()
    {
        // A Fragment's getContext() returns null once the fragment is detached, so this must run
        // while DownloadedFragmentHD is still attached.
        CommonDialog dialog = new CommonDialog(fragment.getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The null listener gives the OK button no extra action.
        dialog.setPositiveButton(com.iptvclient.android.fastway.R.string.common_ok, null);
        dialog.show();
    }
}
