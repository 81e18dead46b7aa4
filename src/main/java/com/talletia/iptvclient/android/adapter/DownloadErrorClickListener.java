/*
 * Dialog button handler that retries a download through the DownloadTaskMgr singleton for the item
 * held by a DownloadingAdapter.DownloadingClickListener. It then reports two known failure codes
 * as notice dialogs through that listener's adapter.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.DialogInterface;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

class DownloadErrorClickListener implements DialogInterface.OnClickListener
{
    /**
     * Supplies both the item to restart and the adapter whose activity and showNoticeDialog are
     * used to report failures.
     */
    final DownloadingAdapter.DownloadingClickListener handler;

    DownloadErrorClickListener(DownloadingAdapter.DownloadingClickListener handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Starts at -1, so when no task manager exists neither error dialog is shown.
        int errorType = -1;

        DownloadTaskMgr taskMgr = DownloadTaskMgr.getInstance();
        if (taskMgr != null)
        {
            errorType = taskMgr.startDownload(handler.item);
        }

        // -91: 网络连接失败；-93: 存储路径不存在
        if (errorType == -91)
        {
            // Both messages share the same notice title, and any return code other than -91 or -93
            // shows nothing.
            handler.adapter.showNoticeDialog(handler.adapter.activity.getResources()
                    .getString(R.string.commom_notice),
                    handler.adapter.activity.getResources().getString(
                            com.talletia.iptvclient.android.R.string.network_connection_failed));
        }
        else if (errorType == -93)
        {
            handler.adapter.showNoticeDialog(handler.adapter.activity.getResources()
                    .getString(R.string.commom_notice),
                    handler.adapter.activity.getResources().getString(
                            com.talletia.iptvclient.android.R.string.storage_path_not_exist));
        }
    }
}
