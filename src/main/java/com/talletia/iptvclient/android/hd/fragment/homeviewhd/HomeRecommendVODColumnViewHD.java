/*
 * Shows a home-screen row of recommended videos in a horizontal list, filled from the EPG server's
 * get_recommend_video.jsp. requestContent sends a GET with the session cookie to a
 * RecommendVODDataCallback that holds this view. A response passed to handleResponse goes to
 * parseVods, which rebuilds the items list behind HomeVideoAdapter3. parseVods hides the row when
 * the list ends up empty and shows it otherwise. The More button is hidden, item taps go to
 * RecommendVODItemClickListener, and isRapidClick applies a one-second throttle through
 * lastClickTime.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.HomeVideoAdapter3;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.fragments.homeview.GeneralColumnView;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecommendVODColumnViewHD extends GeneralColumnView
{
    private Context context;
    /**
     * Set only by the three-argument constructor, so it is null when the view comes from XML.
     */
    OnVodClickListener listener;
    private String columnId;
    private LinearLayout columnContainer;
    private RelativeLayout headerLayout;
    private RelativeLayout listLayout;
    private HListView listView;
    private HomeVideoAdapter3 adapter;
    /**
     * The adapter is built over this instance once, so parseVods refills it in place instead of
     * replacing it.
     */
    ArrayList<ProgramDetail> items = new ArrayList<ProgramDetail>();
    private long lastClickTime = 0;

    // Lets the request callback hand its response to the private parser
    static void handleResponse(HomeRecommendVODColumnViewHD view, JSONObject json) {
        view.parseVods(json);
    }
    
    /**
     * Fields are set before initViews, which reads columnId.
     */
    public HomeRecommendVODColumnViewHD(Context context, String columnId, OnVodClickListener listener ) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.columnId=columnId;
        initViews(context);
    }

    /**
     * These constructors leave columnId null, so the header label receives a null value.
     */
    public HomeRecommendVODColumnViewHD(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeRecommendVODColumnViewHD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context){
        // Inflates the shared HD column layout, with this view as the parent.
        View view = View.inflate(context, R.layout.home_dynamic_column_layout_hd, this);
        ((TextView) view.findViewById(R.id.dynamic_column)).setText(columnId);  
        columnContainer = (LinearLayout) view.findViewById(R.id.lnDynamic_column_container);
        headerLayout = (RelativeLayout) view.findViewById(R.id.Dynamic_column_header_rlayout);
        listLayout = (RelativeLayout) view.findViewById(R.id.dynamic_column_list_rlayout);
        listView = (HListView) view.findViewById(R.id.lvDynamic_column);
        adapter = new HomeVideoAdapter3(context, items);
        listView.setAdapter(adapter);
        
        ViewStyler.applyStyle(columnContainer);
        ViewStyler.applyStyle(headerLayout);
        ViewStyler.applyStyle(listLayout);
        ViewStyler.applyStyle(listView);  
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_line_img));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_llayout));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_txt));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_img));
        
        LinearLayout btnMore = (LinearLayout) view.findViewById(R.id.dynamic_column_more_llayout);
        // This row offers no More action, so its button is removed from the layout.
        btnMore.setVisibility(View.GONE);
        
        //设置单个条目的监听
        listView.setOnItemClickListener(new RecommendVODItemClickListener(this));  
    }

    public void requestContent()
    {
        HttpRequest httpRequest = new HttpRequest();
        // No query string is appended. The request depends only on the ServerConfig host, port,
        // frame and cookie.
        String url = "http://{epgdomain}/iptvepg/{frame}/get_recommend_video.jsp"
                .replace("{epgdomain}", ServerConfig.getEpgDomain() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        
        Logger.debug("HomeRecommendVODColumnViewHD", "sdkQueryRecommendVideo PATH_GET_RECOMMEND_VIDEO URL=" + url);
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.send(url, "GET", new RecommendVODDataCallback(this));
    }

    void parseVods(JSONObject json)
    {
        // Clearing up front means any failure below leaves the list empty, and the row is then
        // hidden.
        items.clear();
        try
        {
            // getString throws JSONException if returncode is absent, which sends control to the
            // catch block.
            String errorCode = json.getString("returncode");
            // Any value other than the exact string 0 is treated as failure, and errormsg is
            // logged.
            if (!TextUtils.isEmpty(errorCode) && errorCode.equals("0"))
            {
                JSONArray jsonArray = json.getJSONArray("item");
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    // Every key read in the loop must be present. One missing key stops parsing,
                    // and the videos added before it still show.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        ProgramDetail item = new ProgramDetail();
                        // id is stored as the program code, category_code as the column code, and
                        // poster_img as the poster path.
                        item.setProgramCode(jsonItem.getString("id"));
                        item.setProgramName(jsonItem.getString("title"));
                        item.setProgramType(jsonItem.getString("programtype"));
                        item.setColumnCode(jsonItem.getString("category_code"));
                        item.setPosterPath(jsonItem.getString("poster_img"));
                        items.add(item);
                    }
                }
                else
                {
                    Logger.info("HomeRecommendVODColumnViewHD", "item is empty");
                }
            }
            else
            {
                // A missing errormsg throws as well and is handled by the catch block.
                String msg = json.getString("errormsg");
                
                Logger.info("HomeRecommendVODColumnViewHD", msg);
            }
        }
        catch (Exception e)
        {
            // Logging instead of rethrowing lets the visibility and refresh steps below run on
            // every path.
            Logger.error("HomeRecommendVODColumnViewHD", e.getMessage());
        }
        
        // For example, four parsed videos make the row visible, while zero hides it.
        if(items.size() == 0)
        {
            setVisibility(View.GONE);
        }
        else
        {
            setVisibility(View.VISIBLE);
        }
        
        // Tells the list to redraw from the refilled items. This and setVisibility need the UI
        // thread.
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback type of the listener field, given by the host through the three-argument
     * constructor.
     */
    public interface OnVodClickListener
    {
        public void onVodClick(ProgramDetail item);
    }
    
    // Rejects a click that follows the last accepted one within 1000 ms
    final boolean isRapidClick()
    {
        long now = System.currentTimeMillis();
        // Gaps of 1000 ms or less are rejected and do not move lastClickTime.
        if (now - lastClickTime <= 1000L)
        {
            Logger.warn("HomeRecommendVODColumnViewHD", "Operate limit,less than 1000(ms)!");
            return true;
        }
        
        lastClickTime = now;
        return false;
    }
}
