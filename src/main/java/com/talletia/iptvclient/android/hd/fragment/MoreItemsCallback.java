/*
 * Fills the grid of a more-items screen from an HTTP reply. The item array is parsed into
 * ProgramDetail beans that replace the contents of fragment.movies. Those beans are wrapped in a
 * DynamicVideoHdMoreAdapter with position and set on fragment.gridView. When the request fails,
 * the items list given at construction is shown instead if it is non-empty. Every path reports
 * through fragment.onLoadFinished, and the flag is true only when the grid has just received a
 * non-empty list.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DynamicVideoHdMoreAdapter;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * DataCallback for more items data returned.
 * 
 */
class MoreItemsCallback implements HttpRequest.DataCallback {

    final DynamicCoulmnMoreFragmentHD fragment;
    /**
     * Fallback entries used only when the request fails; if the list is null or empty, nothing is
     * shown.
     */
    final ArrayList items;
    /**
     * Passed to each DynamicVideoHdMoreAdapter built here and not read otherwise.
     */
    final int position;

    MoreItemsCallback(DynamicCoulmnMoreFragmentHD fragment, ArrayList items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onFailReturn(int returnCode, String returnMsg) {
        Logger.warn(fragment.logTag, "errorcode:" + returnCode + " ,errormessage:" + returnMsg);
        if (null != items && items.size() > 0) {
            // The fragment now holds the items list object itself, so later changes to
            // fragment.movies, such as the clear in onDataReturn, also change items.
            fragment.movies = items;
            DynamicVideoHdMoreAdapter adapter = new DynamicVideoHdMoreAdapter(fragment.mainActivity,
                    fragment.movies, position);
            fragment.gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Uses the same non-empty test as above, so the flag is true exactly when the fallback
        // list was set on the grid.
        fragment.onLoadFinished(null != items && items.size() > 0);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.logTag, "onDataReturn,arg0= " + data);
        try {
            JSONObject initObj = new JSONObject(data);
            // Reads item without checking any status field; a missing item key throws and ends in
            // onLoadFinished(false), with the grid untouched.
            JSONArray jsonArray = initObj.getJSONArray("item");
            Logger.debug(fragment.logTag, "getDynamicContentMoreItem: " + jsonArray);
            // The list is cleared in place rather than replaced, so the response substitutes for
            // the old entries; a null movies list throws here and is caught below.
            if (fragment.movies.size() > 0) {
                fragment.movies.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_data = jsonArray.getJSONObject(i);
                ProgramDetail bean = new ProgramDetail();

                // Every getString throws on a missing key. An exception part-way through leaves
                // fragment.movies holding the beans parsed so far while the grid keeps its earlier
                // adapter. Only ratingnum, ratingsum and starlevel are optional.
                bean.setProgramType(json_data.getString("programtype"));
                bean.setActor(json_data.getString("actor"));
                bean.setStatus(json_data.getString("big_img1"));
                bean.setRegion(json_data.getString("big_img2"));
                bean.setColumnCode(json_data.getString("category_code"));
                bean.setGenre(json_data.getString("genre"));
                bean.setProgramCode(json_data.getString("id"));
                bean.setLanguage(json_data.getString("language"));
                bean.setCopyright(json_data.getString("length"));
                bean.setPosterPath(json_data.getString("poster_img"));
                bean.setRegionName(json_data.getString("region"));
                bean.setTotalEpisodes(json_data.getString("small_img1"));
                bean.setEpisodeIndex(json_data.getString("small_img2"));
                bean.setSubCategory(json_data.getString("stream_url"));
                bean.setCpCode(json_data.getString("trailer"));
                bean.setProgramName(json_data.getString("title"));
                bean.setCast(json_data.getString("year"));
                bean.setSortOrder(json_data.getString("clipcode"));
                bean.setSeasonNo(json_data.getString("itemcode"));
                bean.setLang(json_data.getString("package_code"));
                bean.setAgeRating(json_data.getString("package"));
                bean.setUpdateStatus(json_data.getString("price"));
                bean.setDirector(json_data.getString("director"));
                bean.setSourceType(json_data.getString("web_url"));
                if (json_data.has("ratingnum")) {
                    bean.setRatingNum(json_data.getString("ratingnum"));
                }
                if (json_data.has("ratingsum")) {
                    bean.setRatingSum(json_data.getString("ratingsum"));
                }
                if (json_data.has("starlevel")) {
                    bean.setUpdateTime(json_data.getString("starlevel"));
                }
                fragment.movies.add(bean);
            }

            // An empty item array arrives here with fragment.movies already cleared and reports
            // false without replacing the adapter.
            if (fragment.movies.size() > 0) {
                DynamicVideoHdMoreAdapter adapter = new DynamicVideoHdMoreAdapter(fragment.mainActivity,
                        fragment.movies, position);
                fragment.gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                fragment.onLoadFinished(true);
            } else {
                fragment.onLoadFinished(false);
            }
        } catch (Exception e) {
            fragment.onLoadFinished(false);
            Logger.error(fragment.logTag, e.getMessage());
        }
    }
}
