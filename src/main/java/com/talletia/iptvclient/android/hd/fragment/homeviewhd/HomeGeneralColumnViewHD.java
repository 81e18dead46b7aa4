/*
 * Shows one home-screen row of video posters in a horizontal list and loads its content from the
 * EPG server, asking for ten items at a time. The four-argument constructor turns the column code
 * into the contentType and vodType query values, then inflates the row. requestContent later
 * builds the get_moviebycolumn.jsp URL and sends it, with the session cookie, to a
 * GeneralColumnDataCallback that holds this view. The items list is shared by the adapter and
 * ItemClickListener. The More button and the row items both go through isRapidClick, so one
 * lastClickTime throttles both.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.content.Context;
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

public class HomeGeneralColumnViewHD extends GeneralColumnView
{
    /**
     * Sent as the pagesize query value. Both URL branches always ask for pageindex 1, so this caps
     * how many items one request asks for.
     */
    private final int pageSize = 10;
    private Context context;
    /**
     * Receives item selections and More requests. Only the four-argument constructor sets it, so
     * it stays null for views inflated from XML, and both click listeners check for that.
     */
    ColumnCallback listener;
    String columnId,columnTitle,columnCode;
    private String contentType;
    private String vodType;
    private LinearLayout columnContainer;
    private RelativeLayout headerLayout;
    private RelativeLayout listLayout;
    private HListView listView;
    HomeVideoAdapter3 adapter;
    /**
     * Backing list of the adapter and the list ItemClickListener indexes by position. It must stay
     * the same instance, because the adapter is built over it once in initViews.
     */
    ArrayList<ProgramDetail> items = new ArrayList<ProgramDetail>();
    /**
     * Time in ms of the last accepted click. Starting at 0 lets the first click pass the throttle.
     */
    private long lastClickTime = 0;
    
    public HomeGeneralColumnViewHD(Context context, String columnId, String columnTitle, String columnCode, ColumnCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.columnId = columnId;
        this.columnTitle = columnTitle;
        this.columnCode = columnCode;
        // equalsIgnoreCase requires a non-null columnCode. Each recognised code sets both query
        // values, e.g. SeriesHot gives type 1 and vodtype 14. Any other code, DynamicColumn
        // included, leaves both null.
        if(this.columnCode.equalsIgnoreCase("MovieNew")){
           this.contentType="2";
           this.vodType="1";
           Logger.debug("HomeGeneralColumnViewHD", "sdkQueryHomeMoreContentData ="+this.columnCode);
        }else if(this.columnCode.equalsIgnoreCase("MovieHot")){
           this.contentType="1";
           this.vodType="1"; 
           Logger.debug("HomeGeneralColumnViewHD", "sdkQueryHomeMoreContentData ="+this.columnCode);
        }else if(this.columnCode.equalsIgnoreCase("SeriesNew")){
           this.contentType="2";
           this.vodType="14";
           Logger.debug("HomeGeneralColumnViewHD", "sdkQueryHomeMoreContentData ="+this.columnCode);
        }else if(this.columnCode.equalsIgnoreCase("SeriesHot")){
           this.contentType="1";
           this.vodType="14";
           Logger.debug("HomeGeneralColumnViewHD", "sdkQueryHomeHDMoreContentData ="+this.columnCode);
        }        
        // Runs last because initViews reads columnTitle, which must already be set.
        initViews(context);
    }

    /**
     * The XML constructors leave the column fields and the listener unset, so initViews sets the
     * header text from a null columnTitle.
     */
    public HomeGeneralColumnViewHD(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeGeneralColumnViewHD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context)
    {
        // Passing this view as the parent attaches the layout's children to this column, and the
        // lookups below search them.
        View view = View.inflate(context, R.layout.home_dynamic_column_layout_hd, this);
        ((TextView) view.findViewById(R.id.dynamic_column)).setText(columnTitle);  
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
        
        //设置右上角更多按钮监听
        LinearLayout btnMore = (LinearLayout) view.findViewById(R.id.dynamic_column_more_llayout);
        // Both listeners keep a reference to this view and read its package-private fields
        // directly.
        btnMore.setOnClickListener(new MoreClickListener(this));
        
        //设置单个条目的监听
        listView.setOnItemClickListener(new ItemClickListener(this));  
    }

    public void requestContent()
    {
        HttpRequest httpRequest = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebycolumn.jsp"
                .replace("{epgdomain}", ServerConfig.getEpgDomain() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        

        // This check is case-sensitive, unlike the constructor's. With columnId 12 this branch
        // appends ?id=12&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10.
        if (columnCode.equals("DynamicColumn"))     // 动态栏目
        {
            url = url + "?id=" + columnId + "&type=0"
                    + "&vodtype=-1&sorttype=5&pageindex=1&pagesize="
                    + String.valueOf(pageSize);
        }
        else                                                        // 其他栏目
        { 
            // For MovieHot this appends ?type=1&vodtype=1&pageindex=1&pagesize=10.
            url = url + "?type=" + contentType + "&vodtype=" + vodType + "&pageindex=1&pagesize="
                    + String.valueOf(pageSize);
        }
        
        Logger.debug("HomeGeneralColumnViewHD","sdkQueryDynamicContentData url "+url);
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        // The callback is given this view, so the response comes back to this column instead of
        // being returned from requestContent.
        httpRequest.send(url, "GET", new GeneralColumnDataCallback(this));
    }

    // Rejects a click that follows the last accepted one within 1000 ms
    final boolean isRapidClick()
    {
        long now = System.currentTimeMillis();
        // Worked case: a click at 5800 ms after one accepted at 5000 gives 800 and is rejected
        // without moving lastClickTime, so a burst is timed from the last accepted click. A click
        // at 6001 gives 1001 and passes.
        if (now - lastClickTime <= 1000L)
        {
            Logger.warn("HomeGeneralColumnViewHD", "Operate limit,less than 1000(ms)!");
            return true;
        }
        
        lastClickTime = now;
        return false;
    }
}
