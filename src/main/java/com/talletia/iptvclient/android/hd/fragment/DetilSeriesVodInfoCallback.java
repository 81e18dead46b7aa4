/*
 * Continues loading the series detail page once VOD info returns. On return code 0 with vodInfo
 * set, it fills the info views, loads episodes either page by page or as one list, and starts the
 * recommendations. Any other result is only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.BookmarkItem;

/**
 * 点播详情信息
 */
class DetilSeriesVodInfoCallback implements BookmarkItem.VodInfoCallback
{

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesVodInfoCallback(DetilSeriesNewFragmentHD fragment)
    {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int iReturnCode, String strMsg)
    {
        Logger.debug("DetilSeriesNewFragmentHD", "onVodInfoReturn iReturnCode=" + iReturnCode + ",strMsg=" + strMsg);
        if (0 == iReturnCode)
        {
            if (null != detilSeriesFragment.vodInfo)
            {
                detilSeriesFragment.fillVodInfo();
                Logger.debug("DetilSeriesNewFragmentHD", "mbIsByPage is " + detilSeriesFragment.useSeriesQueryByPage);
                if (detilSeriesFragment.useSeriesQueryByPage)
                {
                    // In paged mode the episode navigation is first built with null, then page
                    // currentNavPosition + 1 is queried; for example, position 0 asks for page 1.
                    detilSeriesFragment.initEpisodeNav(null);
                    detilSeriesFragment.queryEpisodePage(detilSeriesFragment.currentNavPosition + 1);
                }
                else
                {
                    detilSeriesFragment.queryEpisodeList();
                }
                // initRecommend runs in both modes, after the episode query has been started.
                detilSeriesFragment.initRecommend();
            }
        }
    }
}
