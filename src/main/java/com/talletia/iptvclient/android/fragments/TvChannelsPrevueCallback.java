/*
 * Applies a batch of prevue entries to one page of the TV channels list. Every result clears
 * queryPending and sets queryEmpty and queryNoData. A null or empty list is only logged. Otherwise
 * it marks the page in queriedFlags, writes each entry's name and parsed times onto the channel at
 * the matching position in visibleChannels, refreshes the channel page and the adapter, and posts
 * refreshTask on uiHandler to run 60 seconds later.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.prevue.PrevueItem;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

class TvChannelsPrevueCallback implements PrevueBatchQuery.PrevueBatchListener {

    final TvChannelsFragment fragment;

    /** The page the query was sent for; scrolling on meanwhile moves the fragment's queryOffset. */
    final int queryOffset;

    TvChannelsPrevueCallback(TvChannelsFragment tvChannelsFragment, int queryOffset) {
        fragment = tvChannelsFragment;
        this.queryOffset = queryOffset;
    }

    @Override
    public void onResult(int errorCode, String fromCache, List<PrevueItem> prevueInfoList) {
        // These flags are reset before the null check, so even an empty or null result ends the
        // pending query.
        fragment.queryEmpty = true;
        fragment.queryNoData = true;
        fragment.queryPending = false;
        if (prevueInfoList == null) {
            Logger.warn("TvChannelsFragment", "prevueInfoList is null");
        } else if((prevueInfoList.size() == 0)) {
            Logger.warn("TvChannelsFragment", "prevueInfoList.size() is 0");
        } else {
            // 设置已经查询标志
            if(queryOffset < fragment.queriedFlags.size()){
                fragment.queriedFlags.set(queryOffset, true);
                Logger.info("TvChannelsFragment", "set isQueryedList position : " + queryOffset 
                        + " state is : " + fragment.queriedFlags.get(queryOffset));
            }
            
            Logger.info("TvChannelsFragment", "tv channel cache prevue size is : " + prevueInfoList.size());
            ChannelItem item;
            Date begin;
            Date end;
            for (int i = 0; i < prevueInfoList.size(); i++) {
                // Both dates start as the current time, so a time that fails to parse keeps that
                // value. If begin fails to parse, end is not parsed either.
                begin = new Date();
                end = new Date();
                try {
                    begin = DateUtils.parseDate(prevueInfoList.get(i).getBeginTime(), "yyyy.MM.dd HH:mm:ss");
                    end = DateUtils.parseDate(prevueInfoList.get(i).getEndTime(), "yyyy.MM.dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //记录偏移
                int position = i + fragment.pageSize * queryOffset;
                Logger.info("TvChannelsFragment", "update prevueList position: " + position);
                // Positions beyond the end of visibleChannels, such as after the list was cleared,
                // are skipped.
                if (fragment.visibleChannels.size() > position) {
                    item = fragment.visibleChannels.get(position);
                    item.setPrevueName(prevueInfoList.get(i).getPrevueName());
                    // Kept as "yyyy.MM.dd HH:mm:ss", the form the channel row reads them in and
                    // shows as "20:00 - 21:30".
                    item.setBeginTime(DateFormatUtil.formatDate(begin, "yyyy.MM.dd HH:mm:ss"));
                    item.setEndTime(DateFormatUtil.formatDate(end, "yyyy.MM.dd HH:mm:ss"));
                }
            }
            fragment.needReload = true;
            fragment.channelPage.onLoadComplete(true);
            fragment.channelAdapter.notifyDataSetChanged();
            
            // 1分钟后，刷新节目单数据
            fragment.uiHandler.postDelayed(fragment.refreshTask, 60000);
        }
    }
}
