/*
 * Shows a home-screen row of recommended programme recordings in a horizontal list, filled from
 * the EPG server's get_recommend_tvod.jsp. requestContent sends a GET with the session cookie to a
 * RecommendTvodDataCallback that holds this view. A response passed to handleResponse goes to
 * parsePrograms. parsePrograms refills the programs list behind HomeTvodHdAdapter and shows the
 * row only when at least one entry was parsed. The More button is hidden, item taps go to
 * RecommendTvodItemClickListener, and isRapidClick applies a one-second throttle through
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
import com.talletia.iptvclient.android.adapter.HomeTvodHdAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.fragments.homeview.GeneralColumnView;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecommendTvodColumnViewHD extends GeneralColumnView
{
    private Context context;
    /**
     * Only the three-argument constructor sets this, so it stays null for views built from XML.
     */
    OnTvodClickListener listener;
    private String columnId;
    private LinearLayout columnContainer;
    private RelativeLayout headerLayout;
    private RelativeLayout listLayout;
    private HListView listView;
    private HomeTvodHdAdapter adapter;
    /**
     * The same list instance feeds the adapter for the life of the view. parsePrograms only clears
     * and refills it.
     */
    ArrayList<ProgramItem2> programs = new ArrayList<ProgramItem2>();
    private long lastClickTime = 0;

    // Lets the request callback hand its response to the private parser
    static void handleResponse(HomeRecommendTvodColumnViewHD view, JSONObject json) {
        view.parsePrograms(json);
    }
    
 
    /**
     * The XML constructors leave columnId null, and initViews writes that null into the header
     * label.
     */
    public HomeRecommendTvodColumnViewHD(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeRecommendTvodColumnViewHD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Fields are set before initViews, which reads columnId.
     */
    public HomeRecommendTvodColumnViewHD(Context context, String columnId, OnTvodClickListener listener ) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.columnId=columnId;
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
        adapter = new HomeTvodHdAdapter(context, programs);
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
        // No More action exists for this row, so its button is taken out of the layout.
        btnMore.setVisibility(View.GONE);
        
        //设置单个条目的监听
        listView.setOnItemClickListener(new RecommendTvodItemClickListener(this));  
    }
    
    public void requestContent()
    {
        HttpRequest httpRequest = new HttpRequest();
        // The request has no query parameters. Only the ServerConfig host, port, frame and cookie
        // vary.
        String url = "http://{epgdomain}/iptvepg/{frame}/get_recommend_tvod.jsp"
                .replace("{epgdomain}", ServerConfig.getEpgDomain() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        
        Logger.debug("HomeRecommendTvodColumnViewHD", "HOME GET_RECOMMENT_TVOD URL=" + url);
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.send(url, "GET", new RecommendTvodDataCallback(this));
    }

    void parsePrograms(JSONObject json)
    {
        // Starting from an empty list means a failed or empty response hides the row instead of
        // leaving earlier entries on screen.
        programs.clear();
        try
        {
            // A missing returncode throws JSONException, which the catch block below handles.
            String errorCode = json.getString("returncode");
            if (!TextUtils.isEmpty(errorCode) && errorCode.equals("0"))
            {
                JSONArray jsonArray = json.getJSONArray("item");
                // Zero entries falls through to the info log, and the row is then hidden by the
                // size check.
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        ProgramItem2 item = new ProgramItem2();
                        // The keys are stored under differently named setters: prevuecode as
                        // thumbnail, prevuename as category, start_time as summary and end_time as
                        // author.
                        item.setThumbnail(jsonItem.getString("prevuecode"));
                        item.setChannelCode(jsonItem.getString("channelcode"));
                        item.setCategory(jsonItem.getString("prevuename"));
                        item.setSummary(jsonItem.getString("start_time"));
                        item.setAuthor(jsonItem.getString("end_time"));
                        item.setPosterImage(jsonItem.getString("posterimage"));
                        item.setChannelName(jsonItem.getString("channelname"));
                        // If a later entry lacks a key, the loop stops there. The programs already
                        // added are kept and shown.
                        programs.add(item);
                    }
                }
                else
                {
                    Logger.info("HomeRecommendTvodColumnViewHD", "item is empty");
                }
            }
            else
            {
                // A missing errormsg also throws and ends up in the catch block.
                String msg = json.getString("errormsg");
                
                Logger.info("HomeRecommendTvodColumnViewHD", msg);
            }
        }
        catch (Exception e)
        {
            // Swallowing the exception keeps the visibility update and adapter refresh below
            // reachable on every path.
            Logger.error("HomeRecommendTvodColumnViewHD", e.getMessage());
        }
        
        // For example, two parsed programs make the row visible and zero hides it.
        if(programs.size() == 0)
        {
            setVisibility(View.GONE);
        }
        else
        {
            setVisibility(View.VISIBLE);
        }
        
        // Redraws the list from the refilled programs. Together with setVisibility, this belongs
        // on the UI thread.
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback type of the listener field, passed in by the host through the three-argument
     * constructor.
     */
    public interface OnTvodClickListener
    {
        public void onTvodClick(ProgramItem2 item);
    }
    
    // Rejects a click that follows the last accepted one within 1000 ms
    final boolean isRapidClick()
    {
        long now = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one is dropped and leaves lastClickTime
        // unchanged.
        if (now - lastClickTime <= 1000L)
        {
            Logger.warn("HomeRecommendTvodColumnViewHD", "Operate limit,less than 1000(ms)!");
            return true;
        }
        
        lastClickTime = now;
        return false;
    }
}
