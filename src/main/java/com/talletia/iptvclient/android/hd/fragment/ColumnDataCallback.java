/*
 * Handles the HTTP reply for one column of the dynamic column screen. A reply whose status is "ok"
 * has its item array parsed into ProgramDetail beans, which go to fragment.bindColumnView along
 * with position and column. A failed request or any other status instead adds the column's view to
 * fragment.hiddenColumnViews; that view is the child of fragment.columnContainer at position.
 * Every outcome, parse exceptions included, ends by incrementing fragment.loadedCount and calling
 * fragment.onAllColumnsLoaded.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DataCallback for single column data returned.
 */
class ColumnDataCallback implements HttpRequest.DataCallback {

    final DynamicColumnFragmentHD fragment;
    /**
     * Child index of this column's view in fragment.columnContainer; it is also passed to
     * bindColumnView and logged when parsing fails.
     */
    final int position;
    /**
     * Handed through to bindColumnView unchanged and not read anywhere else here.
     */
    final int column;

    ColumnDataCallback(DynamicColumnFragmentHD fragment, int position, int column) {
        this.fragment = fragment;
        this.position = position;
        this.column = column;
    }

    @Override
    public void onFailReturn(int returnCode, String returnMsg) {
        Logger.warn(fragment.logTag, "errorcode:" + returnCode + " ,errormessage:" + returnMsg);
        Logger.debug(fragment.logTag, "the objet is null");
        // getChildAt returns null for an index outside the container's children, so the null check
        // keeps a missing view out of the list.
        View view = fragment.columnContainer.getChildAt(position);
        if (view != null) {
            fragment.hiddenColumnViews.add(view);
        }
        fragment.loadedCount++;
        fragment.onAllColumnsLoaded();
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject initObj = new JSONObject(data);
            // A missing status key throws JSONException and ends in the catch below; the match is
            // exact and case-sensitive, so "OK" takes the else branch.
            if (initObj.getString("status").equals("ok")) {

                ArrayList<ProgramDetail> list = new ArrayList<ProgramDetail>();
                JSONArray jsonArray = initObj.getJSONArray("item");
                Logger.debug(fragment.logTag, "DynamicContent Data: " + jsonArray);
                // An empty item array binds nothing and, unlike a non-ok status, does not hide the
                // column view.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    ProgramDetail bean = new ProgramDetail();

                    // Each getString throws when its key is absent, which abandons the rest of the
                    // list and jumps to the catch; only ratingnum, ratingsum and starlevel are
                    // optional, each guarded by has.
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
                    list.add(bean);
                    // Runs once per item with the same growing list, so a reply of three items
                    // calls bindColumnView with list sizes 1, 2 and then 3.
                    fragment.bindColumnView(list, position, column);
                }
            } else {
                View channelView = fragment.columnContainer.getChildAt(position);
                if (null != channelView) {
                    fragment.hiddenColumnViews.add(channelView);
                }
            }

            fragment.loadedCount++;
            fragment.onAllColumnsLoaded();

        } catch (Exception e) {
            // Logs under a fixed tag instead of fragment.logTag, with the column count next to
            // position for comparison.
            Logger.error("VideoClient", e.getMessage() + ",@@@index = " + position + ",Columnsize = " + fragment.columns.size());
            fragment.loadedCount++;
            fragment.onAllColumnsLoaded();
        }

    }
}
