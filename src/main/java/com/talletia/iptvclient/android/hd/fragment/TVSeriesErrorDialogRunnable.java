/*
 * Holds a title and message for DownloadedTVSeriesFragmentHD and, when run, shows them in a dialog
 * with one OK button that has no listener.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class TVSeriesErrorDialogRunnable implements Runnable
{
    final String message;
    final DownloadedTVSeriesFragmentHD fragment;
    final String title;

    TVSeriesErrorDialogRunnable(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment, String dialogTitle, String dialogMessage)
    {
        fragment = downloadedTVSeriesFragment;
        title = dialogTitle;
        message = dialogMessage;
    }

    @Override
    public void run()
    {
        // Uses the fragment's activity field as the dialog context rather than getContext(), so
        // that field must be set when this runs.
        CommonDialog dialog = new CommonDialog(fragment.activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(com.iptvclient.android.fastway.R.string.common_ok, null);
        dialog.show();
    }
}
