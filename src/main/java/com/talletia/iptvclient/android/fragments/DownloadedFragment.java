/*
 * Loads only the finished download items and collapses the episodes of each series into a single
 * row before they reach DownloadListPage. The first item seen for each headID stands in for its
 * whole series, both in the rows shown and when rows are deleted, where it pulls in every item
 * with that headID. A tap on a series row posts a DownloadedTVSeriesFragment through the default
 * EventBus. A tap on any other row checks expiry and then starts offline playback through
 * PlayerHelper.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.model.TagInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The downloads tab of the finished tasks: a tap plays the file without the network, unless the
 * task's availability has passed, which is refused. The episodes of a series show as one row,
 * the series, whose tap opens the series' episodes (DownloadedTVSeriesFragment).
 */
public class DownloadedFragment extends DownloadListPage {

    final DownloadedHandler handler = new DownloadedHandler(this);
    /**
     * Holds the helper of the most recent playback; every tap on a playable row builds a new one
     * and replaces it.
     */
    PlayerHelper playerHelper;

    @Override
    boolean keeps(DownloadTask task) {
        return task.getStatus() == DownloadTask.STATUS_DONE;
    }

    @Override
    void loadItems() {
        // Requests the items in the SDK's done status, with the same page argument 1 that the
        // downloading tab uses; DownloadedOrderListCallback receives the answer.
        SDKDownloadMgr.getInstance().getDownloadedList(SDKDownloadMgr.STATUS_DONE, 1, null, new DownloadedOrderListCallback(this));
    }

    @Override
    void updateDownloadList(ArrayList<DownloadItem> list) {
        // Rows are built in the incoming order, so each series appears where its first episode
        // was.
        ArrayList<DownloadItem> rows = new ArrayList<DownloadItem>();
        HashSet<String> series = new HashSet<String>();
        if (list != null) {
            for (DownloadItem item : list) {
                String headId = item.properties.get("headID");
                // TextUtils.isEmpty also covers a missing key (null), so standalone items always
                // pass. For a series, set.add is true only for the first headID seen. Three
                // episodes with headID "A" and one movie with none therefore give two rows.
                if (TextUtils.isEmpty(headId) || series.add(headId)) {
                    rows.add(item);
                }
            }
        }
        // The base page receives the collapsed list, not the original, so it shows each series
        // only once.
        super.updateDownloadList(rows);
    }

    @Override
    String rowName(DownloadTask task) {
        // Series rows are titled with the series name and other rows with their own name, matching
        // the collapsing in updateDownloadList.
        return TextUtils.isEmpty(task.getHeadId()) ? task.getName() : task.getHeadName();
    }

    /** A series' row stands for all of its episodes. */
    @Override
    void deleteItems(ArrayList<DownloadItem> list) {
        // The copy starts with the chosen rows. For each series row, every item in downloadItems
        // with the same headID is then added once, and the contains check keeps duplicates out.
        // Rows without a headID add nothing extra.
        ArrayList<DownloadItem> all = new ArrayList<DownloadItem>(list);
        for (DownloadItem row : list) {
            String headId = row.properties.get("headID");
            // A null downloadItems is treated as empty, so only the chosen rows are deleted.
            for (DownloadItem item : downloadItems == null ? new ArrayList<DownloadItem>() : downloadItems) {
                if (!TextUtils.isEmpty(headId) && headId.equals(item.properties.get("headID")) && !all.contains(item)) {
                    all.add(item);
                }
            }
        }
        super.deleteItems(all);
    }

    @Override
    void onItemClick(DownloadItem item) {
        DownloadTask task = new DownloadTask(item);
        // The series check comes before the expiry check, so a series row always opens its episode
        // page and is never refused here.
        if (!TextUtils.isEmpty(task.getHeadId())) {
            DownloadedTVSeriesFragment series = new DownloadedTVSeriesFragment();
            Bundle args = new Bundle();
            // DownloadedTVSeriesFragment reads these two argument keys.
            args.putString("headId", task.getHeadId());
            args.putString("headName", task.getHeadName());
            series.setArguments(args);
            FragmentEvent event = new FragmentEvent();
            event.setFragment(series);
            EventBus.getDefault().post(event);
            return;
        }
        // An expired task only shows a toast and nothing plays.
        if (DownloadTaskMgr.getInstance().isExpired(task)) {
            ToastMessenger.getInstance().showStatus(R.string.sorry_order_has_expired);
            return;
        }
        // The same URL is passed under both "URL" and "url_nav".
        String url = SDKDownloadMgr.getInstance().getPlayUrl(1, item);
        // Marks that a download is playing before the player opens.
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
        // The player is told not to play online and not to check authorisation. The tag carries
        // the task's content id and tag text.
        playerHelper.setOnlinePlay(false);
        playerHelper.setNeedAuth(false);
        playerHelper.setHostFragment(this);
        playerHelper.openPlayer(tag, args, getActivity());
    }
}
