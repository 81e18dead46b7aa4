/*
 * Shows a home column with the shared dynamic-column layout: a titled header with a more link
 * above a horizontal ProgramDetail list. There are two constructors, both AttributeSet-based, and
 * each inflates the layout, styles the views and attaches a NowOnlineMoreClickListener and a
 * NowOnlineItemClickListener built around this view. Nothing in this class assigns callback,
 * columnCode, columnName or columnType, and isRapidClick gives click handlers a one-second
 * throttle.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.HomeVideoAdapter2;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class HomeNowOnlineColumnView extends GeneralColumnView {
    private Context context;
    /**
     * Package-private like the other column fields, so same-package classes can read and set them.
     */
    GeneralColumnView.ColumnCallback callback;
    String columnCode;
    String columnName;
    String columnType;
    private LinearLayout container;
    private RelativeLayout headerLayout;
    private RelativeLayout listLayout;
    private HListView listView;
    private HomeVideoAdapter2 adapter;
    ArrayList<ProgramDetail> items = new ArrayList<ProgramDetail>();
    private final int pageSize = 10;

    private long lastClickTime = 0;

    public HomeNowOnlineColumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflateLayout(context);
    }

    public HomeNowOnlineColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        View view = View.inflate(context, R.layout.home_dynamic_column_layout,
                this);
        TextView dynamicColumnTitle = (TextView) view.findViewById(R.id.dynamic_column);
        // columnName is read once here, during construction, so a value set later does not change
        // the title.
        dynamicColumnTitle.setText(columnName);

        container = (LinearLayout) view.findViewById(R.id.lnDynamic_column_container);

        headerLayout = (RelativeLayout) view
                .findViewById(R.id.Dynamic_column_header_rlayout);
        listLayout = (RelativeLayout) view.findViewById(R.id.dynamic_column_list_rlayout);
        listView = (HListView) view.findViewById(R.id.lvDynamic_column);
        // The adapter is created over items, which starts as an empty list.
        adapter = new HomeVideoAdapter2(context, items);
        listView.setAdapter(adapter);

        ViewStyler.applyStyle(container);
        ViewStyler.applyStyle(headerLayout);
        ViewStyler.applyStyle(listLayout);
        ViewStyler.applyStyle(listView);
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_line_img));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_llayout));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_txt));
        ViewStyler.applyStyle(view.findViewById(R.id.dynamic_column_more_img));

        // 更多
        LinearLayout moreLayout = (LinearLayout) view
                .findViewById(R.id.dynamic_column_more_llayout);
        moreLayout.setOnClickListener(new NowOnlineMoreClickListener(this));
        listView.setOnItemClickListener(new NowOnlineItemClickListener(this));
    }

    /**
     * Returns true when 1000 ms or less have passed since the last accepted click, and a refused
     * click does not move lastClickTime. For example, taps at t=2000 (accepted), t=2900 and t=3000
     * (refused) and t=3001 (accepted) pass only twice.
     */
    final boolean isRapidClick() {
        boolean tooFrequent = true;
        long curr = System.currentTimeMillis();
        if (curr - this.lastClickTime <= 1000) {
            Logger.warn("HomeNowOnlineColumnView", "Operate limit,less than 1000(ms)!");
        } else {
            tooFrequent = false;
            this.lastClickTime = curr;
        }
        return tooFrequent;
    }




}
