/*
 * Handles the related-titles list response for a movie page. On return code "0" it parses the data
 * array into program details, skips any whose code matches the host's current program and keeps at
 * most six. It binds them to the host's first list through a new MovieAdapter, or hides that row
 * if none are left. A non-zero code changes nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RelatedMoviesCallback implements ProgramService.ListCallback {
    final DetilMovieFragment host;

    RelatedMoviesCallback(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg, String data) {
        Logger.debug("DetilMovieFragment", "data : " + data);
        if (TextUtils.equals(returnCode, "0")) {
            ArrayList<ProgramDetail> related = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ProgramDetail foo = ProgramDetail.fromJson(jsonArray.getJSONObject(i));
                    // The current-title filter applies only once the host holds at least one
                    // detail bean; with an empty detail list every entry is kept.
                    if (host.videoDetails.size() <= 0 ||
                            !TextUtils.equals(host.programCode, foo.getProgramCode())) {
                        related.add(foo);  //需要刨除掉当前的视频。
                        // Stops at six kept entries. For example, with ten entries where the third
                        // matches, entries 1, 2 and 4 to 7 are kept.
                        if (related.size() >= 6)
                            break;
                    }
                }
                if (related.size() > 0) {
                    DetilMovieFragment.MovieAdapter adapter = host.new MovieAdapter(host.context, related);
                    host.firstList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    host.firstLayout.setVisibility(View.VISIBLE);

                } else {
                    host.firstLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Parse errors are only logged, which leaves the row as it was.
                Logger.error("DetilMovieFragment", e.getMessage());
            }
        }
    }
}
