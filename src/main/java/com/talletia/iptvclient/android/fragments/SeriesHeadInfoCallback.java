/*
 * Handles the series head reply. On a "0" code it builds a SeriesHeadInfo from the first element
 * of the data array, binds it to the screen and requests episode data. The loading flag is cleared
 * here only on failure; after a successful reply it is left as it was.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.SeriesHeadInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SeriesHeadInfoCallback implements ProgramService.SeriesHeadCallback {
    final DetailSeriesFragment fragment;

    SeriesHeadInfoCallback(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        if (TextUtils.equals(returnCode, "0")) {
            com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "onSeriesHeadInfoReturn=" + data);
            try {
                JSONObject jsonObj = new JSONObject(data);
                JSONArray jArr = jsonObj.getJSONArray("data");
                // An empty data array does nothing, and loading keeps its current value.
                if(jArr.length() > 0) {
                    JSONObject jOb = jArr.getJSONObject(0);
                    fragment.seriesHeadInfo = SeriesHeadInfo.fromJson(jOb);
                    fragment.bindHeadInfo();
                    fragment.bindSeriesInfo();
                    // The page requested is pageIndex + 1: pageIndex 0 asks for page 1, and
                    // pageIndex 2 asks for page 3.
                    DetailSeriesFragment.loadEpisodePage(fragment, fragment.pageIndex + 1);
                    fragment.loadEpisodes();
                }
            } catch (Exception e) {
                com.talletia.androidsdk.log.Logger.error("DetailSeriesFragment", e.getMessage());
                // Clearing loading on a parse error lets a new load start, since no episode
                // request was made.
                fragment.loading = false;
            }
        } else {
            fragment.loading = false;
        }
    }
}
