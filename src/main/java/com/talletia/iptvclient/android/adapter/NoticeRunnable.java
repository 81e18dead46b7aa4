/*
 * Shows a CommonDialog on the owning DownloadingAdapter's activity, with the given title and
 * message and an OK button that has no listener. DownloadingAdapter.showNoticeDialog posts it to
 * the UI thread.
 */
package com.talletia.iptvclient.android.adapter;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class NoticeRunnable implements Runnable
{

    final String title;

    final String message;

    final DownloadingAdapter adapter;

    NoticeRunnable(final DownloadingAdapter adapter, final String title, final String message)
    {
        this.adapter = adapter;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run()
    {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.common_ok, null);
        dialog.show();
    }
}
