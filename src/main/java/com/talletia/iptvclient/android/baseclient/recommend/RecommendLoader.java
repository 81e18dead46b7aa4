/*
 * Builds a parameter map from a VideoDetailBean and sends it to a recommendation server through
 * RecommendRequest. A RecommendHandler then fills this loader's results list and reports it to the
 * ResultListener. Each call to loadRecommendations reuses and clears the same list, so a listener
 * holding an earlier result sees it emptied by the next load.
 */
package com.talletia.iptvclient.android.baseclient.recommend;

import android.app.Activity;
import android.text.TextUtils;

import com.talletia.androidsdk.service.recommend.RecommendRequest;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 节目推荐加载类
 */
public class RecommendLoader {
  static final String TAG = RecommendLoader.class.getSimpleName();
  private Activity activity;
  private String host;
  /**
   * Sent as re_num, the number of recommendations requested.
   */
  private final String pageSize = "6";
  /**
   * Shared with RecommendHandler, which appends to it; the listener receives this same instance,
   * not a copy.
   */
  ArrayList<ProgramDetail> results;
  private VideoDetailBean programInfo;
  ResultListener listener;

  public RecommendLoader(Activity activity, String host, VideoDetailBean program, ResultListener l) {
    this.activity = activity;
    this.host = host;
    this.programInfo = program;
    this.listener = l;
  }

  public void loadRecommendations() {
    // With an empty host nothing is sent and the listener is never called.
    if (!TextUtils.isEmpty(host)) {
      if (results == null) {
        results = new ArrayList<ProgramDetail>();
      } else {
        results.clear();
      }

      // request parameters for the recommendation server
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("re_num", pageSize);
      params.put("cpcode", programInfo.getCpCode());
      params.put("bocode", programInfo.getBocode());
      params.put("mediaservices", programInfo.getMediaServices());
      params.put("columncode", programInfo.getColumnCode());
      params.put("filtercolumncode", "");
      params.put("contentcode", programInfo.getContentCode());
      params.put("programcode", programInfo.getProgramCode());
      params.put("contenttype", programInfo.getContentType());

      // The language type comes from LoginHelper's stored value when present, otherwise from the
      // search_language_type string resource.
      String langtype = LoginHelper.decryptStatic("Recommend_LangType");
      if(!TextUtils.isEmpty(langtype)) {
        params.put("langtype", langtype);
      } else {
        params.put("langtype", activity.getResources().getString(R.string.search_language_type));
      }

      String genre = "";
      params.put("genre", genre);

      String limitLevel = LoginHelper.encryptStatic("LimitLevel");
      // An empty lookup result is sent as an empty string rather than being omitted.
      params.put("userlevel", TextUtils.isEmpty(limitLevel) ? "" : limitLevel);
      params.put("sid", "1");
      params.put("columnlock", "");
      params.put("algorithm", "3");
      // Director and actor are normalized so that a null or empty value is sent as an empty
      // string.
      params.put("director", TextUtils.isEmpty(programInfo.getDirector())? "" : programInfo.getDirector());
      params.put("actor", TextUtils.isEmpty(programInfo.getActor()) ? "" : programInfo.getActor());

      // load recommendations
      RecommendRequest req = new RecommendRequest();
      req.setUrl("http://" + host);
      // The reply arrives through the handler, which writes into results and calls listener.
      req.request(params, new RecommendHandler(this));
    }
  }

  public interface ResultListener {
    void onResult(ArrayList<ProgramDetail> results);
  }
}
