/*
 * Parses the JSON reply for one home-page column into ProgramDetail items and updates
 * HomeGeneralColumnViewHD's shared items list, adapter and visibility. A reply is used only when
 * status is "ok". Each entry of the item array becomes one ProgramDetail, collected first in a
 * local list. The view's list is then cleared or created and refilled, and the column is shown
 * when entries exist and hidden otherwise. A request failure also hides the column.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class GeneralColumnDataCallback implements HttpRequest.DataCallback{
    final HomeGeneralColumnViewHD columnView;

    GeneralColumnDataCallback(HomeGeneralColumnViewHD v){
        columnView = v;
    }

    @Override
    public void onDataReturn(String dataReturn) {
        Logger.debug("HomeGeneralColumnViewHD", "dynamic content data:  onDataReturn,arg0= "
                + dataReturn);
        // 解析json
        try {
            JSONObject jsonObject = new JSONObject(dataReturn);
            // A missing status key throws and is caught below; any status other than "ok" is
            // ignored and leaves the column unchanged.
            String status = jsonObject.getString("status");
            if (status.equals("ok")) {
                // Entries go into a local list first, so a missing key or bad entry throws before
                // columnView.items is touched and the old contents stay displayed.
                ArrayList<ProgramDetail> parsed = new ArrayList<>();
                JSONArray jArray = jsonObject.getJSONArray("item");
                Logger.debug("HomeGeneralColumnViewHD", "DynamicContent Data: " + jArray);

                // Every unconditional getString key must be present in each entry; one entry
                // missing any of them abandons the whole reply.
                for (int i = 0; i < jArray.length(); i++) {
                    // jsonObject is reused for the current entry, so the top-level object is no
                    // longer reachable after this point.
                    jsonObject = jArray.getJSONObject(i);
                    // The setters follow this exact key mapping, not their names: big_img1 goes to
                    // setStatus, language to setSortValue, stream_url to setSubCategory, year to
                    // setCast. Keep code that reads these fields in step with this mapping.
                    ProgramDetail item = new ProgramDetail();

                    // programtype
                    item.setProgramType(jsonObject.getString("programtype"));
                    // actor
                    item.setActor(jsonObject.getString("actor"));
                    // big_img1
                    item.setStatus(jsonObject.getString("big_img1"));
                    // big_img2
                    item.setRegion(jsonObject.getString("big_img2"));
                    // category_code
                    item.setColumnCode(jsonObject.getString("category_code"));
                    // genre
                    item.setGenre(jsonObject.getString("genre"));
                    // id
                    item.setProgramCode(jsonObject.getString("id"));
                    // language
                    item.setSortValue(jsonObject.getString("language"));
                    // length
                    item.setCopyright(jsonObject.getString("length"));
                    // posterurl
                    item.setPosterPath(jsonObject.getString("poster_img"));
                    // region
                    item.setDuration(jsonObject.getString("region"));
                    // small_img1
                    item.setTotalEpisodes(jsonObject.getString("small_img1"));
                    // small_img2
                    item.setEpisodeIndex(jsonObject.getString("small_img2"));
                    // stream_url
                    item.setSubCategory(jsonObject.getString("stream_url"));
                    // trailer 试看的url
                    item.setCpCode(jsonObject.getString("trailer"));
                    // title
                    item.setProgramName(jsonObject.getString("title"));
                    // year
                    item.setCast(jsonObject.getString("year"));
                    // clipcode
                    item.setSortOrder(jsonObject.getString("clipcode"));
                    // itemcode
                    item.setSeasonNo(jsonObject.getString("itemcode"));
                    // package_code
                    item.setLang(jsonObject.getString("package_code"));
                    // package
                    item.setAgeRating(jsonObject.getString("package"));
                    // price
                    item.setUpdateStatus(jsonObject.getString("price"));
                    // director
                    item.setDirector(jsonObject.getString("director"));
                    // web_url
                    item.setSourceType(jsonObject.getString("web_url"));

                    // ratingnum
                    if (jsonObject.has("ratingnum")) {
                        // ratingnum, ratingsum and starlevel are optional; when one is absent,
                        // that setter is not called.
                        item.setRatingNum(jsonObject.getString("ratingnum"));
                    }
                    // ratingsum
                    if (jsonObject.has("ratingsum")) {
                        item.setRatingSum(jsonObject.getString("ratingsum"));
                    }
                    if (jsonObject.has("starlevel")) {
                        // starlevel is stored through setUpdateTime.
                        item.setUpdateTime(jsonObject.getString("starlevel"));
                    }
                    parsed.add(item);
                }
                // Clearing in place keeps the same list object, so anything already holding
                // columnView.items sees the new contents.
                if (columnView.items != null) {
                    columnView.items.clear();
                } else {
                    columnView.items = new ArrayList<>();
                }
                columnView.items.addAll(parsed);
                // For example, three entries make the column visible and refresh the adapter,
                // while an empty array leaves the list empty and hides the column.
                if (jArray.length() > 0) {
                    columnView.setVisibility(View.VISIBLE);
                    // The adapter may not exist yet; the list is filled regardless, so it is ready
                    // when the adapter is created.
                    if (columnView.adapter != null) {
                        columnView.adapter.notifyDataSetChanged();
                    }
                } else {
                    columnView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // The column id is logged so a failing column can be identified among several on the
            // home page.
            Logger.error("HomeGeneralColumnViewHD", e.getMessage() + ",ColumnCode = "
                    + columnView.columnId);
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed request hides the column but leaves any previously loaded items in the list.
        columnView.setVisibility(View.GONE);
        Logger.warn("HomeGeneralColumnViewHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
    }
}
