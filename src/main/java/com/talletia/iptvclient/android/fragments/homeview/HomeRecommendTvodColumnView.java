/*
 * Fetches recommended TVOD programs and shows them as ProgramItem rows. loadData sends the request
 * with a TvodDataCallback, which parses the body and hands it to handleResponse; that method
 * rebuilds items, sets this view's visibility and tells the adapter to refresh.
 * TvodItemClickListener passes each tap through isOperateLimited before giving the tapped item to
 * the TvodColumnListener. Those helpers reach items, listener and isOperateLimited through
 * package-private access.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;
import com.talletia.iptvclient.android.adapter.HomeTvodAdapter;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecommendTvodColumnView extends GeneralColumnView {

    private Context context;
    private LinearLayout container;
    private RelativeLayout header;
    private RelativeLayout listLayout;
    private HListView listView;

    private String title;
    /**
     * This list is only cleared and refilled here and never replaced; the HomeTvodAdapter is built
     * with it, and TvodItemClickListener reads it by tap position.
     */
    ArrayList<ProgramItem> items = new ArrayList<>();
    private HomeTvodAdapter adapter;
    TvodColumnListener listener;

    private long lastClickTime = 0;

    public HomeRecommendTvodColumnView(Context context, AttributeSet attrs) {
        // The layout constructors leave title, listener and context null, so the header shows no
        // title and item taps are not forwarded.
        super(context, attrs);
        initView(context);
    }

    public HomeRecommendTvodColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor sets the title, listener and context field. They are assigned before
     * initView, which reads title.
     */
    public HomeRecommendTvodColumnView(Context context, String title, TvodColumnListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.title = title;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.home_dynamic_column_layout, this);

        TextView txColumnName = (TextView) rootView.findViewById(R.id.dynamic_column);
        txColumnName.setText(title);

        container = (LinearLayout) rootView.findViewById(R.id.lnDynamic_column_container);
        header = (RelativeLayout) rootView.findViewById(R.id.Dynamic_column_header_rlayout);
        listLayout = (RelativeLayout) rootView.findViewById(R.id.dynamic_column_list_rlayout);
        listView = (HListView) rootView.findViewById(R.id.lvDynamic_column);

        adapter = new HomeTvodAdapter(context, items);
        listView.setAdapter(adapter);


        //适配
        ViewStyler.apply(container);
        ViewStyler.apply(header);
        ViewStyler.apply(listLayout);
        ViewStyler.apply(listView);

        ViewStyler.apply(rootView.findViewById(R.id.dynamic_line_img));
        ViewStyler.apply(rootView.findViewById(R.id.dynamic_column_more_llayout));
        ViewStyler.apply(rootView.findViewById(R.id.dynamic_column));
        ViewStyler.apply(rootView.findViewById(R.id.dynamic_column_more_txt));
        ViewStyler.apply(rootView.findViewById(R.id.dynamic_column_more_img));

        //隐藏更多btn
        LinearLayout more = (LinearLayout) rootView.findViewById(R.id.dynamic_column_more_llayout);
        more.setVisibility(View.GONE);

        listView.setOnItemClickListener(new TvodItemClickListener(this));
    }

    public void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("recommendposition", "0");

        ContentService cs = new ContentService();
        // TvodDataCallback calls handleResponse only for errcode "0"; any other errcode hides the
        // view and leaves items untouched.
        cs.getRecommendTvod(params, new TvodDataCallback(this));

    }

    void handleResponse(JSONObject jo) {
        // The list is emptied before parsing, so an error returncode or a caught exception ends
        // with no items and a hidden view, not the previous programs.
        items.clear();
        try {
            String returncode = jo.getString("returncode");
            // The body's returncode is checked on top of the callback's errcode; any value but "0"
            // logs errormsg, and if that key is missing getString throws into the catch.
            if ((!TextUtils.isEmpty(returncode)) && (returncode.equals("0"))) {
                JSONArray itemArray = jo.getJSONArray(("data"));

                if ((itemArray != null) && (itemArray.length() > 0)) {
                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject obj = itemArray.getJSONObject(i);
                        // If any entry throws, the loop stops but the programs added before it
                        // stay in the list and are shown.
                        ProgramItem item = ProgramItem.fromJson(obj);
                        items.add(item);
                    }
                } else {
                    Logger.debug("HomeRecommendTVColumnView", "item is empty");
                }
            } else {
                String errormsg = jo.getString("errormsg");
                Logger.debug("HomeRecommendTVColumnView", errormsg);
            }

        } catch (Exception e) {
            Logger.error("HomeRecommendTVColumnView", e.getMessage());
        }

        if (items.size() == 0) {
            this.setVisibility(View.GONE);
        } else this.setVisibility(View.VISIBLE);

        // This is reached on every path, including after a caught exception, so the adapter always
        // sees the cleared or refilled list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断是否过快操作，一次行为1s之内禁止再次操作
     */
    final boolean isOperateLimited() {
        // Because lastClickTime starts at 0, the first click passes. Example: once a click is
        // accepted at 5000 ms, a click at 5800 is refused and does not move lastClickTime. A click
        // at 6000 is also refused since the limit is inclusive, and one at 6001 passes and becomes
        // the new reference.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= 1000) {
            Logger.info("HomeRecommendTVColumnView", "Operate limit,less than 1000(ms)!");
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public interface TvodColumnListener {
        void onItemSelected3(ProgramItem item);
    }
}
