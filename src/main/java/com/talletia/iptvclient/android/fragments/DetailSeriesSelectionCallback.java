/*
 * Handles the play-URL reply for a series episode. On return code "0" it parses the JSON "data"
 * array into per-definition URLs stored on DetailSeriesFragment and reads an episode count, then
 * either shows the login layout or starts playback. The fragment's hdUrl, sdUrl, sdhUrl and
 * episodeCount are reset before parsing, so URLs from an earlier reply never leak into this one.
 * The SeriesPlayClickListener attached to the login button reaches the fragment through this
 * object's fragment field.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.constants.VideoDefinition;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.SeriesDefinitionInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class DetailSeriesSelectionCallback implements PlayRequest.PlayCallback {
    final DetailSeriesFragment fragment;

    DetailSeriesSelectionCallback(DetailSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayResult(String returnCode, String returnMsg, String reserver) {
        // Any other return code, null included, leaves the fragment's URLs, count and views
        // untouched and shows nothing to the user.
        if (TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject resultObject = new JSONObject(reserver);
                String countStr = "";
                fragment.hdUrl = "";
                fragment.sdUrl = "";
                fragment.sdhUrl = "";
                fragment.episodeCount = -1;

                JSONArray dataArray = resultObject.getJSONArray("data");
                int i = 0;
                while (i < dataArray.length()) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    SeriesDefinitionInfo defInfo = SeriesDefinitionInfo.fromJson(dataObj);
                    String tmpDef = defInfo.getDefinition();
                    if (String.valueOf(VideoDefinition.TYPE_DEFINITION_HD.getValue()).equals(tmpDef)) {
                        fragment.hdUrl = defInfo.getUrl();
                    } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD.getValue()).equals(tmpDef)) {
                        fragment.sdUrl = defInfo.getUrl();
                    } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD_H.getValue()).equals(tmpDef)) {
                        fragment.sdhUrl = defInfo.getUrl();
                    }
                    // The count comes from the first entry with a non-empty count, and later
                    // entries never overwrite it.
                    if (TextUtils.isEmpty(countStr) && !TextUtils.isEmpty(defInfo.getCount())) {
                        countStr = defInfo.getCount();
                    }
                    i++;
                }
                if (!TextUtils.isEmpty(countStr)) {
                    // A non-numeric count throws NumberFormatException, which the catch below only
                    // logs, so no login layout or playback follows.
                    fragment.episodeCount = Integer.valueOf(countStr);
                }

                int seriesCount;
                if (!TextUtils.isEmpty(fragment.savedCount)) {
                    seriesCount = Integer.valueOf(fragment.savedCount);
                } else {
                    seriesCount = 0;
                }

                // Since seriesCount > 0 is already excluded by the first test, this holds only
                // when the saved count is empty or at most 0, episodeCount is not 0 (the -1 left
                // when no count arrived passes) and nobody is logged in.
                if (seriesCount <= 0 && fragment.episodeCount != 0 && (seriesCount > 0 || !UserSession.isLoggedIn())) {
                    fragment.loginLayout.setVisibility(View.VISIBLE);
                    fragment.loginButton.setOnClickListener(new SeriesPlayClickListener(this));
                } else {
                    fragment.loginLayout.setVisibility(View.GONE);
                    // SD is tried first, then HD, then SD_H; the chosen URL goes first, followed
                    // by all three URLs in HD, SD, SD_H order.
                    if (!TextUtils.isEmpty(fragment.sdUrl)) {
                        fragment.startPlayback(fragment.sdUrl, fragment.hdUrl, fragment.sdUrl, fragment.sdhUrl, 2);
                    } else if (!TextUtils.isEmpty(fragment.hdUrl)) {
                        fragment.startPlayback(fragment.hdUrl, fragment.hdUrl, fragment.sdUrl, fragment.sdhUrl, 2);
                    } else if (!TextUtils.isEmpty(fragment.sdhUrl)) {
                        fragment.startPlayback(fragment.sdhUrl, fragment.hdUrl, fragment.sdUrl, fragment.sdhUrl, 2);
                    } else {
                        ToastMessenger.getInstance().showStatus(R.string.could_not_play_video);
                    }
                }
            } catch (Exception e) {
                Logger.error("DetailSeriesFragment", e.getMessage());
            }
        }
    }
}
