/*
 * Fills the fragment's definitionUrls map with the play address for each definition in a
 * play-request reply and records an expiry time. It then sets dataLoaded and calls updateView.
 * Those last steps run whatever the return code, so a failed reply still refreshes the view with
 * the data already held.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.baseclient.model.SeriesDefinitionInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SeriesEpisodeListCallbackAlt implements PlayRequest.Callback {
    final DetailSeriesFragment fragment;

    SeriesEpisodeListCallbackAlt(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        if (TextUtils.equals(returnCode, "0")) {
            // The list grows as each entry is parsed, so if a later entry fails, the earlier ones
            // are still copied into the map.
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
                    // Entries sharing a definition keep only the last address, and expireTime
                    // takes the value of the final entry, whether or not it is empty.
                    fragment.definitionUrls.put(product1.getDefinition(), product1.getUrl());
                    fragment.expireTime = product1.getExpireTime();
                }
            }
        }
        // When no usable expiry was found, null or empty alike, the fixed timestamp string is used
        // instead.
        if (TextUtils.isEmpty(fragment.expireTime)) {
            fragment.expireTime = "2099.01.01 00:00:00";
        }

        // The loaded flag is set ahead of updateView so the view refresh treats the data as
        // present.
        fragment.dataLoaded = true;
        fragment.updateView();
    }
}
