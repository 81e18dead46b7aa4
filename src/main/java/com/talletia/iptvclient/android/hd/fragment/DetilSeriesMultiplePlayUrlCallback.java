/*
 * Collects play URLs by definition for the series detail page. Entries whose auth id is "0" are
 * stored in the fragment's playUrlMap under "4" for HD, "1" for SD and "2" for SD_H, and they also
 * set posterServer. After a non-null list is processed, favoriteChecked is set and
 * checkDownloadBanned runs.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.constants.VideoDefinition;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.PlayUrlInfo;

import java.util.ArrayList;

/**
 * 获取各清晰度的播放地址
 */
class DetilSeriesMultiplePlayUrlCallback implements BookmarkItem.MultiplePlayUrlCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesMultiplePlayUrlCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int arg0, String arg1, ArrayList<PlayUrlInfo> arg2) {
        Logger.debug("DetilSeriesNewFragmentHD", "OnVodMultiplePlayUrl arg0=" + arg0 + "  arg1=" + arg1);
        // A null list leaves favoriteChecked unset, so the episode-list callback can request play
        // URLs again.
        if (null == arg2) {
            Logger.debug("DetilSeriesNewFragmentHD", "MultiplePlayUrl is null.");
        } else {
            // playUrlMap is not cleared first, so keys from an earlier call stay until they are
            // overwritten.
            for (int i = 0; i < arg2.size(); i++) {
                PlayUrlInfo vodPlayURL = arg2.get(i);
                String flag = vodPlayURL.getAuthId();
                // Entries with an empty or other auth id are skipped; among "0" entries, later
                // ones overwrite earlier ones, so the last entry of each definition wins, and
                // posterServer comes from the last "0" entry.
                if (!TextUtils.isEmpty(flag) && flag.equals("0")) {
                    detilSeriesFragment.posterServer = vodPlayURL.getPosterServer();
                    // Definitions are compared as strings against the VideoDefinition values; an
                    // unmatched definition stores nothing.
                    if (String.valueOf(VideoDefinition.TYPE_DEFINITION_HD.getValue()).equals(vodPlayURL.getDefinition())) {
                        String play = vodPlayURL.getPlayUrl();
                        detilSeriesFragment.playUrlMap.put("4", play);
                    } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD.getValue()).equals(vodPlayURL.getDefinition())) {
                        String play = vodPlayURL.getPlayUrl();
                        detilSeriesFragment.playUrlMap.put("1", play);
                    } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD_H.getValue()).equals(vodPlayURL.getDefinition())) {
                        String play = vodPlayURL.getPlayUrl();
                        detilSeriesFragment.playUrlMap.put("2", play);
                    }
                }
            }
            detilSeriesFragment.favoriteChecked = true;
            detilSeriesFragment.checkDownloadBanned();
        }
    }
}
