/*
 * Handles the video-detail reply for a BaseDetilMovieFragmentHD and writes straight into that
 * fragment's fields, holding no state of its own. The JSON body must carry status "ok". Then the
 * first element of the item array fills videoInfo, and every element puts its stream_url under its
 * definition in extraParams. After parsing, loaded is set and fillDetail, showLoginConfirm and
 * requestCheckFavorite run in that order. Any other status, or any exception on the way, clears
 * videoInfo and calls showDetail, while a transport failure is only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a video detail response into the fragment's videoInfo and extraParams. showDetail runs on
 * every outcome, but showLoginConfirm runs only on success.
 */
class BaseDetailDataCallback implements HttpRequest.DataCallback {
    /**
     * The fragment this callback writes into; it is set once in the constructor and never
     * replaced.
     */
    final BaseDetilMovieFragmentHD owner;

    BaseDetailDataCallback(BaseDetilMovieFragmentHD fragment) {
        owner = fragment;
    }

    /**
     * Only logs the code and message; videoInfo, extraParams and loaded keep whatever they held
     * before the request.
     */
    @Override
    public void onFailReturn(int iReturnCode, String strErrorMessage) {
        Logger.warn("BaseDetilMovieFragmentHD",
                "errorcode:" + iReturnCode + " ,errormessage:" + strErrorMessage);
    }

    /**
     * getString throws when a key is missing, so every key read without a has() check is required.
     * One missing key in the first item sends control to the catch block.
     */
    @Override
    public void onDataReturn(String strDataResult) {
        Logger.debug("BaseDetilMovieFragmentHD", "query video detail by id:  onDataReturn,arg0= " + strDataResult);
        try {
            JSONObject detailInfo = new JSONObject(strDataResult);
            // A missing status key also throws and takes the catch path. Any value other than
            // exactly "ok" (case matters) takes the else path.
            String stataus = detailInfo.getString("status");
            if (stataus.equals("ok")) {
                Logger.debug("BaseDetilMovieFragmentHD", "Data Parse begin");
                // getJSONArray throws if item is absent or is not an array. An empty array skips
                // the loop, so videoInfo is left as it was while loaded is still set and
                // fillDetail still runs.
                JSONArray arrayItem = detailInfo.getJSONArray("item");
                Logger.debug("BaseDetilMovieFragmentHD", "Data Parse ...........arrayItem " + arrayItem);
                if (arrayItem != null) {
                    for (int i = 0; i < arrayItem.length(); i++) {
                        JSONObject curItem = arrayItem.getJSONObject(i);
                        // The first item carries the program details, the rest only other definitions
                        if (i == 0) {
                            // Item 0's definition entry is stored before its detail fields are
                            // read, so it stays in extraParams even if a later getString throws.
                            owner.extraParams
                                    .put(curItem.getString("definition"),
                                            curItem.getString("stream_url"));
                            // An existing videoInfo is reused rather than replaced. Optional keys
                            // below that are missing from this reply therefore keep their earlier
                            // values.
                            if (owner.videoInfo == null){
								owner.videoInfo = new ProgramDetail();
							}
                            owner.videoInfo.setActor(curItem.getString("actor"));
                            owner.videoInfo.setStatus(curItem.getString("big_img1"));
                            owner.videoInfo.setRegion(curItem.getString("big_img2"));
                            owner.videoInfo.setColumnCode(curItem.getString("category_code"));
                            owner.videoInfo.setSubtitle(curItem.getString("description"));
                            owner.videoInfo.setGenre(curItem.getString("genre"));
                            owner.videoInfo.setProgramCode(curItem.getString("id"));
                            owner.videoInfo.setLanguage(curItem.getString("language"));
                            owner.videoInfo.setCopyright(curItem.getString("length"));
                            owner.videoInfo.setRating(curItem.getString("parent_category_code"));
                            owner.videoInfo.setPosterPath(curItem.getString("poster_img"));
                            owner.videoInfo.setRegionName(curItem.getString("region"));
                            owner.videoInfo.setTotalEpisodes(curItem.getString("small_img1"));
                            owner.videoInfo.setEpisodeIndex(curItem.getString("small_img2"));
                            owner.videoInfo.setSubCategory(curItem.getString("stream_url"));
                            owner.videoInfo.setProgramName(curItem.getString("title"));
                            owner.videoInfo.setCast(curItem.getString("year"));
                            owner.videoInfo.setSortOrder(curItem.getString("clipcode"));
                            owner.videoInfo.setSeasonNo(curItem.getString("itemcode"));
                            owner.videoInfo.setLang(curItem.getString("package_code"));
                            owner.videoInfo.setAgeRating(curItem.getString("package"));
                            owner.videoInfo.setUpdateStatus(curItem.getString("price"));
                            owner.videoInfo.setDirector(curItem.getString("director"));
                            owner.videoInfo.setCurrency(curItem.getString("videoelapsedtime"));
                            owner.videoInfo.setSourceType(curItem.getString("web_url"));
                            // Keys guarded by has() are optional: when absent they are skipped
                            // instead of throwing.
                            if (curItem.has("programtype"))
                                owner.videoInfo.setProgramType(curItem.getString("programtype"));
                            if (curItem.has("trailer"))
                                owner.videoInfo.setCpCode(curItem.getString("trailer"));
                            if (curItem.has("contentcode"))
                                owner.videoInfo.setDescription(curItem.getString("contentcode"));
                            owner.videoInfo.setPageIndex(curItem.getString("contentType"));
                            owner.videoInfo.setSeriesId(curItem.getString("isdrm"));
                            owner.videoInfo.setContentId(curItem.getString("auth_returncode"));
                            owner.videoInfo.setChannelId(curItem.getString("telecomcode"));
                            // parseDefinitions is handed the whole array while only item 0 is
                            // being handled, so it runs once per non-empty reply.
                            owner.parseDefinitions(arrayItem);
                            owner.parseExpiredTime(curItem);
                            if (curItem.has("advertisecontent"))
                                owner.videoInfo.setImageUrl(curItem.getString("advertisecontent"));

                            if (curItem.has("starlevel"))
                                owner.videoInfo.setUpdateTime(curItem.getString("starlevel"));

                            if (curItem.has("cpcode"))
                                owner.videoInfo.setBigPosterUrl(curItem.getString("cpcode"));

                            if (curItem.has("bocode"))
                                owner.videoInfo.setSmallPosterUrl(curItem.getString("bocode"));

                            if (curItem.has("writer"))
                                owner.videoInfo.setDuration(curItem.getString("writer"));

                            if (curItem.has("ratingid"))
                                owner.videoInfo.setReleaseDate(curItem.getString("ratingid"));

                            if (curItem.has("ratingnum"))
                                owner.videoInfo.setRatingNum(curItem.getString("ratingnum"));

                            if (curItem.has("ratingsum"))
                                owner.videoInfo.setRatingSum(curItem.getString("ratingsum"));

                            if (curItem.has("releaseyear"))
                                owner.videoInfo.setPayType(curItem.getString("releaseyear"));
                            owner.videoInfo.setChannelName(curItem.getString("isprotection"));
                            owner.videoInfo.setDefinition(curItem.getString("definition"));
                        } else {
                            // Items after the first need only definition and stream_url; a missing
                            // one throws and ends the loop early.
                            owner.extraParams.put(
                                    curItem.getString("definition"),
                                    curItem.getString("stream_url"));
                        }
                    }
                }
                Logger.debug("BaseDetilMovieFragmentHD", "Data Parse Success");
                // loaded becomes true only on the ok path, and before the three owner calls. If
                // one of those calls throws, the catch still clears videoInfo and calls showDetail
                // with loaded left true.
                owner.loaded = true;
                Logger.debug("BaseDetilMovieFragmentHD", "Began Show DetailShowIfo");
                owner.fillDetail();
                owner.showLoginConfirm();
                // The favourite button waits for this check's answer.
                owner.requestCheckFavorite();
            } else {
                // Example: status "error" gives a null videoInfo and a showDetail call, with
                // loaded and extraParams untouched.
                owner.videoInfo = null;
                owner.showDetail();
            }

        } catch (Exception e) {
            // Reached by malformed JSON, a missing required key, or an exception from the owner
            // calls above. Entries already put into extraParams are not removed.
            owner.videoInfo = null;
            owner.showDetail();
            Logger.debug("BaseDetilMovieFragmentHD", " exception = " + e.getMessage());
        }
    }
}
