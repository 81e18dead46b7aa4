/*
 * Handles the reply to the request sent by RecommendVodLoader.startRecommend, and unlike the other
 * response callback it also records the item count. onDataReturn parses the response through
 * loader.parseResponse, rebuilds loader.recommendList from the returned maps, stores the list size
 * in loader.resultCount and passes the list to loader.listener.onSuccess. onFailReturn forwards
 * the error. loader.getRecNum returns resultCount, so it reports the last count only after this
 * callback has run with a listener present.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RecommendListCallback implements HttpRequest.DataCallback {
    /**
     * Shared loader; this callback writes its recommendList, listener-driven results and
     * resultCount fields.
     */
    final RecommendVodLoader loader;

    RecommendListCallback(RecommendVodLoader loader) {
            this.loader = loader;
        }

    @Override
    public void onDataReturn(String data) {
            List<Map<String, Object>> resultMapList = null;
            Map<String, Object> videoMap = null;
            Logger.debug("RecommendVoDFromRecmService", "queryRecommendDateList onDataReturn data="
                    + data.toString());

            // Empty or unparsable data is reported to the listener as an empty list.
            if (loader.parseResponse(data) != null) {
                // Reusing the list object means lists handed out by earlier onSuccess calls change
                // too.
                if (loader.recommendList != null) {
                    loader.recommendList.clear();
                } else {
                    loader.recommendList = new ArrayList<ProgramDetail>();
                }
                // Second call to parseResponse on the same text; the first call only chose the
                // branch, and each call rewrites loader.recNum.
                resultMapList = loader.parseResponse(data);
                if (null != resultMapList) {
                    int count = resultMapList.size();
                    for (int i = 0; i < count; i++) {
                        videoMap = resultMapList.get(i);
                        ProgramDetail video = new ProgramDetail();
                        if (videoMap != null) {
                            // Absent keys leave the matching ProgramDetail field unset;
                            // contentcode becomes the description, contenttype the page index and
                            // ratingid the release date.
                            if (videoMap.get("programcode") != null) {
                                video.setProgramCode(videoMap.get("programcode").toString());
                            }
                            if (videoMap.get("posterfilelist") != null) {
                                video.setPosterPath(videoMap.get("posterfilelist").toString());
                            }
                            if (videoMap.get("programname") != null) {
                                video.setProgramName(videoMap.get("programname").toString());
                            }
                            if (videoMap.get("contentcode") != null) {
                                video.setDescription(videoMap.get("contentcode").toString());
                            }
                            if (videoMap.get("columncode") != null) {
                                video.setColumnCode(videoMap.get("columncode").toString());
                            }
                            if (videoMap.get("contenttype") != null) {
                                video.setPageIndex(videoMap.get("contenttype").toString());
                            }
                            if (videoMap.get("actor") != null) {
                                video.setActor(videoMap.get("actor").toString());
                            }
                            if (videoMap.get("director") != null) {
                                video.setDirector(videoMap.get("director").toString());
                            }
                            if (videoMap.get("ratingid") != null) {
                                video.setReleaseDate(videoMap.get("ratingid").toString());
                            }
                            loader.recommendList.add(video);
                            continue;
                        } else {
                            // On a null entry the method returns before resultCount is updated or
                            // any listener is called.
                            Logger.debug("RecommendVoDFromRecmService", "video map is null");
                            return;
                        }
                    }
                    if (loader.listener != null) {
                        Logger.info("RecommendVoDFromRecmService", "OnRecommendServiceListBack ="
                                + loader.recommendList.size());
                        // Example: three parsed maps give resultCount 3, which getRecNum then
                        // returns. With no listener this line is skipped and the old count
                        // remains.
                        loader.resultCount = loader.recommendList.size();
                        loader.listener.onSuccess(loader.recommendList);
                    }
                    return;
                } else {
                    // Reached only if the second parse yields null after the first did not; no
                    // listener is called.
                    Logger.warn("RecommendVoDFromRecmService", "resultMapList is null!");
                    return;
                }
            } else if (loader.listener != null) {
                // An empty or unparsable reply resets the count to 0, but only when a listener is
                // set.
                loader.resultCount = 0;
                loader.listener.onSuccess(new ArrayList<ProgramDetail>());
            }

        }

    @Override
    public void onFailReturn(int errCode, String errMsg) {
            // Errors leave resultCount and recommendList unchanged.
            Logger.debug("RecommendVoDFromRecmService", "onFailReturn data iErrorCode=" + errCode + ",errorMsg+"
                    + errMsg);
            if (loader.listener != null) {
                loader.listener.onFail(errCode, errMsg);
            }
        }

}
