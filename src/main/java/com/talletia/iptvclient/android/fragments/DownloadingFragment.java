package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

/**
 * The downloads tab of the tasks still to finish: a tap pauses a running or waiting task and lets
 * a paused or failed one download again.
 */
public class DownloadingFragment extends DownloadListPage {

    final DownloadingHandler handler = new DownloadingHandler(this);

    @Override
    boolean keeps(DownloadTask task) {
        return task.getStatus() != DownloadTask.STATUS_DONE;
    }

    @Override
    void loadItems() {
        SDKDownloadMgr.getInstance().getDownloadedList(null, 1, null, new DownloadingOrderListCallback(this));
    }

    @Override
    void onItemClick(DownloadItem item) {
        DownloadTask task = new DownloadTask(item);
        if (task.getStatus() == DownloadTask.STATUS_PAUSED || task.getStatus() == DownloadTask.STATUS_FAILED) {
            DownloadTaskMgr.getInstance().start(task);
        } else {
            DownloadTaskMgr.getInstance().pause(task);
        }
        loadItems();
    }
}
