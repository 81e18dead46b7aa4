/*
 * Collects the per-definition play addresses from a play-request reply into the fragment's
 * definitionUrls map and records an expiry time. It then marks the data as loaded and refreshes
 * the view. These final steps run for every reply, failed ones included, so the view is updated
 * even when nothing was parsed.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.baseclient.model.SeriesDefinitionInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SeriesEpisodeListCallback implements PlayRequest.Callback {
    final DetailSeriesFragment fragment;

    SeriesEpisodeListCallback(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        if (TextUtils.equals(returnCode, "0")) {
            // Entries are added one at a time, so a parse error part way keeps the entries read
            // before it, and those are still stored below.
            ArrayList<SeriesDefinitionInfo> definitionInfos = new ArrayList<SeriesDefinitionInfo>();
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray results = jsonObject.getJSONArray("data");
                for (int i = 0; i < results.length(); ++i) {
                    JSONObject product = results.getJSONObject(i);
                    SeriesDefinitionInfo product1 = SeriesDefinitionInfo.fromJson(product);
                    definitionInfos.add(product1);
                }

            } catch (Exception e) {
                com.talletia.androidsdk.log.Logger.error("DetailSeriesFragment", e.getMessage());
            }

            if (!definitionInfos.isEmpty()) {
                for (int i = 0; i < definitionInfos.size(); i++) {
                    SeriesDefinitionInfo product1 = definitionInfos.get(i);
                    // A repeated definition overwrites the earlier address, and expireTime ends as
                    // the last entry's value, even if that value is empty.
                    fragment.definitionUrls.put(product1.getDefinition(), product1.getUrl());
                    fragment.expireTime = product1.getExpireTime();
                }
            }
        }

        // A null or empty expiry, from a failed reply or from entries without one, falls back to
        // the fixed timestamp string.
        if (TextUtils.isEmpty(fragment.expireTime)) {
            fragment.expireTime = "2099.01.01 00:00:00";
        }

        // dataLoaded is set before updateView so the refresh sees the loaded state.
        fragment.dataLoaded = true;
        fragment.updateView();
    }
}
