package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.TagInfo;

/**
 * The downloads tab of the finished tasks: a tap plays the file without the network, unless the
 * task's availability has passed, which is refused.
 */
public class DownloadedFragment extends DownloadListPage {

    final DownloadedHandler handler = new DownloadedHandler(this);
    PlayerHelper playerHelper;

    @Override
    boolean keeps(DownloadTask task) {
        return task.getStatus() == DownloadTask.STATUS_DONE;
    }

    @Override
    void loadItems() {
        SDKDownloadMgr.getInstance().getDownloadedList(SDKDownloadMgr.STATUS_DONE, 1, null, new DownloadedOrderListCallback(this));
    }

    @Override
    void onItemClick(DownloadItem item) {
        DownloadTask task = new DownloadTask(item);
        if (DownloadTaskMgr.getInstance().isExpired(task)) {
            ToastMessenger.getInstance().showStatus(R.string.sorry_order_has_expired);
            return;
        }
        String url = SDKDownloadMgr.getInstance().getPlayUrl(1, item);
        DownloadSettings.getInstance().setPlayingDownload(true);
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("url_nav", url);
        args.putString("programname", task.getName());
        args.putBoolean("isfromdownloaded", true);
        args.putString("taskID", task.getTaskId());
        TagInfo tag = new TagInfo();
        tag.setTag(task.getContentId());
        tag.setText(task.getTag());
        playerHelper = new PlayerHelper();
        playerHelper.setOnlinePlay(false);
        playerHelper.setNeedAuth(false);
        playerHelper.setHostFragment(this);
        playerHelper.openPlayer(tag, args, getActivity());
    }
}
