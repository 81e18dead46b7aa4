/*
 * Handles the detail-query response for a movie page. On return code "0" it repairs the JSON text
 * and turns every entry of the data array into a detail bean appended to the host's list, while
 * gathering each entry's key and value into one map. The first bean in the host list then receives
 * that map and a default end time if it has none. It is passed to the host to apply and display,
 * and the related-titles request follows.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class DetilMovieDataCallback implements ProgramService.DetailCallback {
    final DetilMovieFragment host;

    DetilMovieDataCallback(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg, String data) {
        Logger.debug("DetilMovieFragment", "returncode : " + returnCode + ", errormsg : " + errormsg + ",data : " + data);
        // TextUtils.equals treats a null code as unequal to "0", so null also ends in the toast
        // branch.
        if (TextUtils.equals(returnCode, "0")) {
            try {
                // drop the trailing comma the server may leave in the array
                if (data.contains("},]}")) {
                    // For example, {"data":[{...},]} becomes {"data":[{...}]}, which the strict
                    // org.json parser accepts.
                    data = data.replace("},]}", "}" + "]" + "}");
                }
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                HashMap<String, String> extraMap = new HashMap<String, String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    VideoDetailBean foo = VideoDetailBean.fromJson(jsonArray.getJSONObject(i));
                    // If two entries share a key, the later value wins, because put overwrites.
                    extraMap.put(foo.getKey(), foo.getValue());
                    host.videoDetails.add(foo);
                }
                // The host list is appended to here, not cleared, so index 0 is whatever the list
                // already held first.
                if (host.videoDetails.size() > 0) {
                    VideoDetailBean videoDetailBean = host.videoDetails.get(0);
                    videoDetailBean.setExtras(extraMap);
                    if (TextUtils.isEmpty(videoDetailBean.getEndTime())) {
                        videoDetailBean.setEndTime("2099.01.01 00:00:00");
                    }
                    host.applyVideoDetail(videoDetailBean);
                    host.showDetail(videoDetailBean);
                    host.loadRelated();
                }
            } catch (Exception e) {
                // Any parse failure, including a missing data array, is only logged, so the page
                // stays unfilled and the user sees no message.
                Logger.error("DetilMovieFragment", e.getMessage());
            }
        } else {
            ToastMessenger.getInstance().showText("have no data");
        }
    }
}
