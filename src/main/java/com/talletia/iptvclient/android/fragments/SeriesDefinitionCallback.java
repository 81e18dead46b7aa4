/*
 * Processes the play-request reply that lists a series' video definitions. It stores the HD, SD
 * and SD_H addresses and the episode count on the fragment, then builds the play URI from the
 * program detail. If the embedded player fragment exists, it then starts the download task
 * queries. A non-"0" reply changes nothing. Any exception, whether from parsing, a non-numeric
 * count or a null program detail or series head, is logged and stops the remaining steps, so
 * fields set before the failure keep their new values.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.baseclient.constants.VideoDefinition;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.android.baseclient.model.SeriesDefinitionInfo;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.json.JSONArray;
import org.json.JSONObject;

class SeriesDefinitionCallback implements PlayRequest.Callback {
    final DetailSeriesFragment fragment;

    SeriesDefinitionCallback(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        if (!TextUtils.equals(returnCode, "0")) {
            return;
        }
        // returnCode is known to be "0" at this point, so this always stores 0.
        fragment.returnCode = Integer.valueOf(returnCode);
        // The three addresses are cleared and totalSeries set to -1 first, so a definition missing
        // from the reply ends as an empty string and a missing count stays -1.
        fragment.hdUrl = "";
        fragment.sdUrl = "";
        fragment.sdHUrl = "";
        fragment.totalSeries = -1;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray results = jsonObject.getJSONArray("data");
            String episodeIndex = "";
            for (int i = 0; i < results.length(); ++i) {
                JSONObject product = results.getJSONObject(i);
                SeriesDefinitionInfo definitionInfo = SeriesDefinitionInfo.fromJson(product);
                // Definitions are matched against the string form of each VideoDefinition value. A
                // later entry with the same definition overwrites an earlier one, and unmatched
                // definitions are skipped.
                if (String.valueOf(VideoDefinition.TYPE_DEFINITION_HD.getValue()).equals(definitionInfo.getDefinition()))
                    fragment.hdUrl = definitionInfo.getUrl();
                else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD.getValue()).equals(definitionInfo.getDefinition()))
                    fragment.sdUrl = definitionInfo.getUrl();
                else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD_H.getValue()).equals(definitionInfo.getDefinition()))
                    fragment.sdHUrl = definitionInfo.getUrl();

                // Only the first non-empty count is kept: counts "", "24", "30" give totalSeries
                // 24.
                if (TextUtils.isEmpty(episodeIndex) && !TextUtils.isEmpty(definitionInfo.getCount())) {
                    episodeIndex = definitionInfo.getCount();
                }
            }
            if (!TextUtils.isEmpty(episodeIndex)) {
                // A count that is not a number throws here, which skips the play URI and the
                // download queries.
                fragment.totalSeries = Integer.valueOf(episodeIndex);
            }
            fragment.playUri = DlnaUri.buildPlayUri(fragment.programDetail.getGenre(), fragment.programDetail.getContentId(), fragment.programDetail.getCpCode(),
                    fragment.programDetail.getDirector(), fragment.programDetail.getPageIndex(), fragment.programDetail.getProgramName());
            // The player fragment is looked up by its tag in the child fragment manager; the
            // download queries run only when it is found.
            fragment.playerFragment = (VOPlayerFragment) fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if (fragment.playerFragment != null) {
                // Both flags are cleared before the queries so values left from an earlier reply
                // do not remain.
                fragment.downloadPending = false;
                fragment.downloadReady = false;
                if (DownloadHelper.isAvailable()) {
                    SDKDownloadMgr.getInstance().querySeriesTasks("0", 2, fragment.seriesHeadInfo.getSeriesId(), fragment.seriesDownloadCallback);
                } else {
                    // Without download support the series query is skipped and downloadReady is
                    // set at once, instead of waiting for a status callback.
                    fragment.downloadReady = true;
                }
                // The general task query runs whether or not download support is available.
                SDKDownloadMgr.getInstance().queryTasks("0", 1, fragment.taskResultCallback);
            } else {
                Log.w("DetailSeriesFragment", "playerFragment null!");
            }
        } catch (Exception e) {
            com.talletia.androidsdk.log.Logger.error("DetailSeriesFragment", e.getMessage());
        }
    }
}
