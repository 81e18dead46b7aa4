/*
 * Handles the result of an episode-list query for the series detail page. On success it marks the
 * current page as fetched and merges the series numbers from episodeListCache into playedEpisodes.
 * It then requests play URLs if needed, and either updates the open play-info panel, resumes a
 * pending previous or next step, or selects the episode being played. On failure only a pending
 * previous or next step is resumed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.SeriesChildPager;

/**
 * 查询剧集列表结果
 */
class DetilSeriesChildListCallback implements SeriesChildPager.ResultCallback2 {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesChildListCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int iReturnCode, String strMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "querySeriesChildList arg0=" + iReturnCode + ",arg1=" + strMsg);
        if (0 == iReturnCode && null != detilSeriesFragment.episodeListCache) {
            detilSeriesFragment.subscribedNavs.add(detilSeriesFragment.currentNavPosition + 1); // 根据当前是哪一页，决定哪一页已获取数据
            int totalCount = detilSeriesFragment.episodeListCache.getCount();
            Logger.debug("DetilSeriesNewFragmentHD", "TotalCount=" + totalCount);
            // An empty result (count 0) changes nothing beyond the fetched-page mark.
            if (0 != totalCount) {
                for (int index = 0; index < totalCount; index++) {
                    String episode = detilSeriesFragment.episodeListCache.getItem(index).getSeriesNumber();
                    // Only new, non-empty series numbers are added, so repeated queries do not
                    // duplicate entries in playedEpisodes.
                    if (!detilSeriesFragment.playedEpisodes.contains(episode) && !TextUtils.isEmpty(episode)) {
                        detilSeriesFragment.playedEpisodes.add(episode);
                    }
                }
                // playFinishedFlag is set as soon as the page holds any items, before the play-URL
                // request and the view updates below.
                detilSeriesFragment.playFinishedFlag = true;
                // favoriteChecked is set to true by the multiple-play-URL callback once definition
                // URLs arrive; until then, each successful query here requests play URLs again.
                if (!detilSeriesFragment.favoriteChecked) {
                    detilSeriesFragment.requestPlayUrlList();
                }

                // While the play-info panel is showing, it gets playUrlMap and the merged numbers,
                // and no pending previous or next step is resumed in this call.
                if (null != detilSeriesFragment.playInfo && detilSeriesFragment.playInfo.isShowing()) {
                    detilSeriesFragment.playInfo.setData(detilSeriesFragment.playUrlMap, detilSeriesFragment.playedEpisodes);
                } else {
                    // childListQueried and childListQueriedNext mark a previous or next step that
                    // waited on this query; each flag is cleared before its play call, so the step
                    // fires only once.
                    if (detilSeriesFragment.childListQueried) {
                        detilSeriesFragment.childListQueried = false;
                        detilSeriesFragment.playPrevByNumber();
                    } else if (detilSeriesFragment.childListQueriedNext) {
                        detilSeriesFragment.childListQueriedNext = false;
                        detilSeriesFragment.playNextByNumber();
                    } else {
                        // 找到正在播放的剧集
                        int index = detilSeriesFragment.playedEpisodes.indexOf(String.valueOf(detilSeriesFragment.currentEpisode));
                        Logger.debug("DetilSeriesNewFragmentHD", "index=" + index);
                        // The position found in playedEpisodes is used as the position in
                        // episodeListCache, so this relies on both lists holding episodes in the
                        // same order.
                        if (index >= 0) {
                            detilSeriesFragment.currentVod = detilSeriesFragment.episodeListCache.getItem(index);
                            if (null != detilSeriesFragment.currentVod) {
                                detilSeriesFragment.titleText.setText(detilSeriesFragment.currentVod.getProgramName());
                            }
                            if (null != detilSeriesFragment.episodeGridAdapter) {
                                detilSeriesFragment.episodeGridAdapter.refresh();
                            }
                        }
                    }
                }
            }
        } else {
            // On a non-zero code or a null cache, a pending previous or next step still runs, but
            // no episodes are merged.
            if (detilSeriesFragment.childListQueried) {
                detilSeriesFragment.childListQueried = false;
                detilSeriesFragment.playPrevByNumber();
            } else if (detilSeriesFragment.childListQueriedNext) {
                detilSeriesFragment.childListQueriedNext = false;
                detilSeriesFragment.playNextByNumber();
            }
        }
    }
}
