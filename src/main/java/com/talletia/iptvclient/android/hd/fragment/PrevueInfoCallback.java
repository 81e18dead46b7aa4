/*
 * Applies one batch of program-guide results to one page of the fragment's displayed channel list,
 * then restores the selection. Result i is written into the channel at i plus pageSize times the
 * page number, with begin and end times reformatted for display, and the page is marked done in
 * queriedFlags. The adapter is then refreshed and the channel whose code matches selectedChannel
 * is reselected, or the first channel when nothing was selected. The loading flags are set on
 * every result, even a null or empty list.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.prevue.PrevueItem;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

class PrevueInfoCallback implements PrevueBatchQuery.PrevueBatchListener {
    final LiveTvChannelListFragmentHD fragment;
    /** The page the query was sent for; scrolling on meanwhile moves the fragment's unusedCounter. */
    final int unusedCounter;

    PrevueInfoCallback(LiveTvChannelListFragmentHD fragment, int unusedCounter) {
        this.fragment = fragment;
        this.unusedCounter = unusedCounter;
    }

    @Override
    public void onResult(int reqid, String resultCode, List<PrevueItem> prevueInfoList) {
        Logger.debug("LiveTvChannelListHDFragment", "9. current time = " + System.currentTimeMillis());
        // These flags are set before the list is checked, so a null or empty result still updates
        // the loading state.
        fragment.loadPending = true;
        fragment.setChannelPageLoading(true);
        fragment.refreshPending = false;

        if (prevueInfoList != null) {
            if (prevueInfoList.size() == 0) {
                Logger.warn("LiveTvChannelListHDFragment", "prevueInfoList.size() is 0");
            } else {
                // The bounds check skips marking when queriedFlags is shorter than the page
                // number, for example after a tab change has cleared it.
                if (unusedCounter < fragment.queriedFlags.size())
                    fragment.queriedFlags.set(unusedCounter, true);

                for (int i = 0; i < prevueInfoList.size(); i++) {
                    // Both dates start as the current time, so an unparseable time shows the
                    // current time instead of stopping the loop.
                    Date date = new Date();
                    Date eDate = new Date();
                    try {
                        date = DateUtils.parseDate(prevueInfoList.get(i).getBeginTime(),
                                "yyyy.MM.dd HH:mm:ss");
                        eDate = DateUtils.parseDate(prevueInfoList.get(i).getEndTime(),
                                "yyyy.MM.dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Index of the channel within all pages
                    int k = i + fragment.pageSize * unusedCounter;
                    // With pageSize 10 and page 2, result 3 lands at index 23; results beyond the
                    // end of the list are dropped.
                    if (fragment.displayedChannels.size() > k) {
                        fragment.displayedChannels.get(k).setPrevueName(prevueInfoList.get(i).getPrevueName());
                        fragment.displayedChannels.get(k).setBeginTime(DateFormatUtil.format(date, "MM/dd HH:mm"));
                        fragment.displayedChannels.get(k).setEndTime(DateFormatUtil.format(eDate, "HH:mm"));
                    }
                }
                if (fragment.channelAdapter != null) {
                    fragment.channelAdapter.notifyDataSetChanged();
                }
                if (fragment.selectedChannel != null) {
                    // Matching is by channel code. onChannelSelected runs again even when the
                    // selection has not changed, and if the selected channel is not in the list
                    // nothing is reselected.
                    for (int h = 0; h < fragment.displayedChannels.size(); h++) {
                        if (fragment.selectedChannel.getChannelCode().equals(
                                fragment.displayedChannels.get(h).getChannelCode())) {
                            fragment.onChannelSelected(h);
                            if (fragment.channelAdapter != null) {
                                fragment.channelAdapter.setSelectedIndex(h);
                                fragment.channelAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                } else {
                    // The first channel is chosen only when the list is non-empty.
                    if (fragment.displayedChannels.size() > 0) {
                        fragment.onChannelSelected(0);
                        if (fragment.channelAdapter != null) {
                            fragment.channelAdapter.setSelectedIndex(0);
                            fragment.channelAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
