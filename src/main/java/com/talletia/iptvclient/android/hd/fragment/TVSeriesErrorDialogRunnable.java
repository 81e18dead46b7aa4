package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class TVSeriesErrorDialogRunnable implements Runnable
{
    final String message;
    final DownloadedTVSeriesFragmentHD fragment;
    final String title;

    TVSeriesErrorDialogRunnable(DownloadedTVSeriesFragmentHD downloadedtvseriesfragmenthd, String s, String s1)
    {
        fragment = downloadedtvseriesfragmenthd;
        title = s;
        message = s1;
    }

    @Override
    public void run()
    {
        // Uses the fragment's activity as the dialog context. It is read when the runnable runs,
        // not when it is created.
        CommonDialog commondialog = new CommonDialog(fragment.activity);
        commondialog.setTitle(title);
        commondialog.setMessage(message);
        commondialog.setPositiveButton(com.iptvclient.android.fastway.R.string.common_ok, null);
        commondialog.show();
    }
}
