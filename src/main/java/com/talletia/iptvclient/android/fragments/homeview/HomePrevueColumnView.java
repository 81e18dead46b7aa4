/*
 * Shows a home column of prevue items using its own layout, a PrevueAdapter and a
 * PrevueColumnCallback. Both AttributeSet constructors inflate home_prevue_column_layout, style
 * its views and attach a PrevueMoreClickListener and a PrevueItemClickListener built around this
 * view. While attached to a window, the view is registered on the default EventBus, and each
 * RefreshEvent notifies the adapter that its data changed. isRapidClick provides a one-second
 * click throttle.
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
import com.talletia.iptvclient.android.adapter.PrevueAdapter;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.model2.RefreshEvent;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePrevueColumnView extends GeneralColumnView {
    private Context context;
    PrevueColumnCallback callback;
    String columnCode;
    String columnName;
    String columnType;
    private String title = "";
    private LinearLayout container;
    private RelativeLayout headerLayout;
    private RelativeLayout listLayout;
    private HListView listView;
    private PrevueAdapter adapter;
    ArrayList<ProgramDetail> items = new ArrayList<ProgramDetail>();
    private final int pageSize = 10;

    private long lastClickTime = 0;

    public HomePrevueColumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflateLayout(context);
    }

    public HomePrevueColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        View view = View.inflate(context, R.layout.home_prevue_column_layout,
                this);
        TextView dynamicColumnTitle = (TextView) view.findViewById(R.id.prevue_column);
        // columnName is copied into the title once, at construction, so later assignments to the
        // field do not show.
        dynamicColumnTitle.setText(columnName);

        // The container and header are looked up by the dynamic-column IDs rather than
        // prevue-prefixed ones, inside home_prevue_column_layout.
        container = (LinearLayout) view.findViewById(R.id.lnDynamic_column_container);

        headerLayout = (RelativeLayout) view
                .findViewById(R.id.Dynamic_column_header_rlayout);
        listLayout = (RelativeLayout) view.findViewById(R.id.prevue_column_list_rlayout);
        listView = (HListView) view.findViewById(R.id.lvPrevue_column);
        adapter = new PrevueAdapter(context, items);
        listView.setAdapter(adapter);

        ViewStyler.applyStyle(container);
        ViewStyler.applyStyle(headerLayout);
        ViewStyler.applyStyle(listLayout);
        ViewStyler.applyStyle(listView);
        ViewStyler.applyStyle(view.findViewById(R.id.prevue_line_img));
        ViewStyler.applyStyle(view.findViewById(R.id.prevue_column_more_llayout));
        ViewStyler.applyStyle(view.findViewById(R.id.prevue_column));
        ViewStyler.applyStyle(view.findViewById(R.id.prevue_column_more_txt));
        ViewStyler.applyStyle(view.findViewById(R.id.prevue_column_more_img));

        // 更多
        LinearLayout moreLayout = (LinearLayout) view
                .findViewById(R.id.prevue_column_more_llayout);
        moreLayout.setOnClickListener(new PrevueMoreClickListener(this));
        listView.setOnItemClickListener(new PrevueItemClickListener(this));
    }

    /**
     * Declares the same two methods as GeneralColumnView.ColumnCallback but is a separate type, so
     * an implementation of one does not satisfy the other.
     */
    public interface PrevueColumnCallback {
        public void onColumnItemSelected(ProgramDetail item);
        public void onColumnPlayRequested(String programID, String programSN, String programName);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach stops the bus from holding the view
        // once it leaves the window. EventBus rejects a second register of the same subscriber, so
        // these two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Returns true when 1000 ms or less have passed since the last accepted click, and only
     * accepted clicks update lastClickTime. A click exactly 1000 ms after the accepted one is
     * still refused, while one at 1001 ms passes.
     */
    final boolean isRapidClick() {
        boolean tooFrequent = true;
        long curr = System.currentTimeMillis();
        if (curr - this.lastClickTime <= 1000) {
            Logger.warn("HomePrevueColumnView", "Operate limit,less than 1000(ms)!");
        } else {
            tooFrequent = false;
            this.lastClickTime = curr;
        }
        return tooFrequent;
    }

}
