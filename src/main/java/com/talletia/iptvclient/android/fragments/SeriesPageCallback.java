/*
 * Handles one page of episode data for the page number this callback was created with. It appends
 * the episodes to the fragment's programList, gathers distinct group names, records the page as
 * loaded and refreshes the episode list. When a page other than 1 arrives while pageIndex is not
 * 0, it also requests page 1.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SeriesPageCallback implements ProgramService.EpisodeCallback {
    final DetailSeriesFragment fragment;
    final int page;

    SeriesPageCallback(DetailSeriesFragment f , int p) {
        fragment = f;
        page = p;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "returncode : " + returnCode + " ,  errormsg : " + returnMsg + " , data : " + data);
        // ready is set before the code check, so even a failed reply lets PlayButtonClickListener
        // and TrailerPlayClickListener proceed.
        fragment.ready = true;
        if (TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray results = jsonObject.getJSONArray("data");
                for (int i = 0; i < results.length(); ++i) {
                    JSONObject product = results.getJSONObject(i);
                    EpisodeInfo episodeInfo = EpisodeInfo.fromJson(product);
                    fragment.programList.add(episodeInfo);
                    String groupKey = episodeInfo.getGroupKey();
                    // Group names are kept once each, in first-seen order, and null or empty keys
                    // are skipped.
                    if (!fragment.episodeNames.contains(groupKey) && !TextUtils.isEmpty(groupKey))
                        fragment.episodeNames.add(groupKey);
                }

                // Page 1 passes the names to the recommend adapter. Opened at pageIndex 2, page 3
                // arrives first and requests page 1, and page 1's reply then passes the names on.
                if (page == 1) {
                    if (fragment.recommendAdapter != null) {
                        fragment.recommendAdapter.setEpisodeNames(fragment.episodeNames);
                    }
                } else if ((page != 1) && (fragment.pageIndex != 0)) {
                    // first page is still needed when the series was opened on a later page
                    DetailSeriesFragment.loadEpisodePage(fragment, 1);
                }
                // A parse error skips recording the page and refreshing the list, but episodes
                // appended before the error stay in programList.
                fragment.loadedPages.add(page);
                fragment.updateEpisodeList();
            } catch (Exception e) {
                com.talletia.androidsdk.log.Logger.error("DetailSeriesFragment", e.getMessage());
            }
        }
        // loading is cleared for every reply, successful or not.
        fragment.loading = false;
    }
}
