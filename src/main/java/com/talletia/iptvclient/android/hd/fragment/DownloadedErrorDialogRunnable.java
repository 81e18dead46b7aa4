package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

/**
 * Shows a dialog with the given title, message and a single OK button. As a Runnable, it can be
 * posted to the UI thread.
 */
class DownloadedErrorDialogRunnable implements Runnable
{
    final String message;
    final DownloadedFragmentHD fragment;
    final String title;

    DownloadedErrorDialogRunnable(DownloadedFragmentHD downloadedfragmenthd, String s, String s1)
    {
        fragment = downloadedfragmenthd;
        title = s;
        message = s1;
    }

    @Override
    public void run()
    {
        CommonDialog commondialog = new CommonDialog(fragment.getContext());
        commondialog.setTitle(title);
        commondialog.setMessage(message);
        commondialog.setPositiveButton(com.iptvclient.android.fastway.R.string.common_ok, null);
        commondialog.show();
    }
}
