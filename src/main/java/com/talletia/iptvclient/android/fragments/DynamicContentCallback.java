/*
 * Handles one column's content response. On success it builds ProgramDetail objects from the item
 * array and hands them to bindColumnMovies; otherwise it puts the column's view into hiddenViews.
 * Each path (success, non-ok status, request failure or parse error) increments loadedCount
 * exactly once and then calls showLoadedColumns. The counted flag stops an exception thrown after
 * counting from incrementing the count a second time.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for dynamic content data response.
 * Handles parsing and binding program data to the appropriate column.
 */
class DynamicContentCallback implements HttpRequest.DataCallback {
    private final DynamicColumnFragment fragment;
    /**
     * Position of this column's view among columnContainer's children; it is also passed to
     * bindColumnMovies.
     */
    private final int index;
    /**
     * Passed through to bindColumnMovies alongside index; it is not used for any view lookup here.
     */
    private final int columnIndex;

    DynamicContentCallback(DynamicColumnFragment fragment, int index, int columnIndex) {
        this.fragment = fragment;
        this.index = index;
        this.columnIndex = columnIndex;
    }

    @Override
    public void onFailReturn(int statusCode, String errorMsg) {
        Logger.debug(fragment.logTag, "query dynamic content data fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + statusCode);
        Logger.debug(fragment.logTag, "the objet is null");

        // getChildAt returns null when index is out of range, so a missing view is not hidden, but
        // the column is still counted as loaded.
        View column = fragment.columnContainer.getChildAt(index);
        if (column != null) {
            fragment.hiddenViews.add(column);
        }

        fragment.loadedCount++;
        fragment.showLoadedColumns();
    }

    @Override
    public void onDataReturn(String response) {
        Logger.debug(fragment.logTag, "dynamic content data:  onDataReturn,arg0= " + response);

        // Set only after loadedCount is incremented, so the catch can tell whether this response
        // has already been counted.
        boolean counted = false;
        try {
            JSONObject json = new JSONObject(response);
            // getString throws if "status" is missing. The catch below then hides the column and
            // counts it as loaded.
            String status = json.getString("status");

            if (status.equals("ok")) {
                ArrayList<ProgramDetail> programs = new ArrayList<>();
                // Only an "ok" status reads the item array; a missing "item" key throws and lands
                // in the catch.
                JSONArray items = json.getJSONArray("item");
                Logger.debug(fragment.logTag, "DynamicContent Data: " + items);

                // Each listed key is read with getString, so an item lacking any of them throws
                // and ends the loop; programs bound before that point stay bound.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject itemObj = items.getJSONObject(i);
                    ProgramDetail program = new ProgramDetail();

                    program.setProgramType(itemObj.getString("programtype"));
                    program.setActor(itemObj.getString("actor"));
                    program.setStatus(itemObj.getString("big_img1"));
                    program.setRegion(itemObj.getString("big_img2"));
                    program.setColumnCode(itemObj.getString("category_code"));
                    program.setGenre(itemObj.getString("genre"));
                    program.setProgramCode(itemObj.getString("id"));
                    program.setLanguage(itemObj.getString("language"));
                    program.setCopyright(itemObj.getString("length"));
                    program.setPosterPath(itemObj.getString("poster_img"));
                    program.setDuration(itemObj.getString("region"));
                    program.setTotalEpisodes(itemObj.getString("small_img1"));
                    program.setEpisodeIndex(itemObj.getString("small_img2"));
                    program.setSubCategory(itemObj.getString("stream_url"));
                    program.setCpCode(itemObj.getString("trailer"));
                    program.setProgramName(itemObj.getString("title"));
                    program.setCast(itemObj.getString("year"));
                    program.setSortOrder(itemObj.getString("clipcode"));
                    program.setSeasonNo(itemObj.getString("itemcode"));
                    program.setLang(itemObj.getString("package_code"));
                    program.setAgeRating(itemObj.getString("package"));
                    program.setUpdateStatus(itemObj.getString("price"));
                    program.setDirector(itemObj.getString("director"));
                    program.setSourceType(itemObj.getString("web_url"));

                    // These three keys are optional and guarded by has(), so items without them
                    // leave those fields unset by this code.
                    if (itemObj.has("ratingnum")) {
                        program.setRatingNum(itemObj.getString("ratingnum"));
                    }
                    if (itemObj.has("ratingsum")) {
                        program.setRatingSum(itemObj.getString("ratingsum"));
                    }
                    if (itemObj.has("starlevel")) {
                        program.setUpdateTime(itemObj.getString("starlevel"));
                    }

                    programs.add(program);
                    // Binding happens inside the loop: with three items, bindColumnMovies receives
                    // the same list holding one, then two, then three programs.
                    fragment.bindColumnMovies(programs, index, columnIndex);
                }
            } else {
                // A status other than "ok" hides the column, but the column is still counted as
                // loaded below.
                View column = fragment.columnContainer.getChildAt(index);
                if (column != null) {
                    fragment.hiddenViews.add(column);
                }
            }

            fragment.loadedCount++;
            counted = true;
            fragment.showLoadedColumns();
        } catch (Exception ex) {
            // Uses a fixed tag instead of fragment.logTag; a column not yet counted is hidden and
            // counted as loaded here.
            Logger.error("UseeTv", ex.getMessage() + ",@@@index = " + index + ",Columnsize = " + fragment.columns.size());
            // An exception raised after the count, for example from showLoadedColumns, skips this
            // block, so the column is not counted twice.
            if (!counted) {
                View column = fragment.columnContainer.getChildAt(index);
                if (column != null) {
                    fragment.hiddenViews.add(column);
                }
                fragment.loadedCount++;
                fragment.showLoadedColumns();
            }
        }
    }
}
