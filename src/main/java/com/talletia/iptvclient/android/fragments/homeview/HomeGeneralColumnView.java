/*
 * Shows one home column as a titled header with a more link above a horizontal list of
 * ProgramDetail items. The main constructor stores the column code, name, type and callback, maps
 * the type to a sort and category value, then inflates the layout, styles its views and attaches
 * click listeners built around this view. loadColumnContent requests page 1 of the column from
 * ProgramService and hands the reply to a ColumnDataCallback.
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
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.adapter.HomeVideoAdapter2;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeGeneralColumnView extends GeneralColumnView {
	private Context context;
	/**
	 * These fields are package-private, so same-package classes can read and set them.
	 */
	ColumnCallback callback;
	String columnCode;
	String columnName;
	String columnType;
	private String categoryId;
	private String sortType;
	private LinearLayout container;
	private RelativeLayout headerLayout;
	private RelativeLayout listLayout;
	private HListView listView;
	HomeVideoAdapter2 adapter;
	ArrayList<ProgramDetail> items = new ArrayList<ProgramDetail>();
	private final int pageSize = 10;
	public HomeGeneralColumnView(Context context, String columnCode,
			String columnName, String columnType,
			ColumnCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.columnCode = columnCode;
		this.columnName = columnName;
		this.columnType = columnType;

        // columnType must be non-null here. Matching ignores case, so "movienew" also selects sort
        // 2, category 1, and a type matching none of the four branches leaves sortType and
        // categoryId null.
        if(columnType.equalsIgnoreCase("MovieNew")){ // 最新影片
            sortType = "2";
            categoryId = "1";
            Logger.info("HomeGeneralColumnView", "sdkQueryHomeMoreContentData =" + columnType);
        }else if(columnType.equalsIgnoreCase("MovieHot")){ // 最热影片
            sortType = "1";
            categoryId = "1";
            Logger.info("HomeGeneralColumnView", "sdkQueryHomeMoreContentData =" + columnType);
        }else if(columnType.equalsIgnoreCase("SeriesNew")){ // 最新电视剧
            sortType = "2";
            categoryId = "14";
            Logger.info("HomeGeneralColumnView", "sdkQueryHomeMoreContentData =" + columnType);
        }else if(columnType.equalsIgnoreCase("SeriesHot")){ // 最热电视剧
            sortType = "1";
            categoryId = "14";
            Logger.info("HomeGeneralColumnView", "sdkQueryHomeHDMoreContentData =" + columnType);
        }

		// Runs after the fields are set because inflateLayout reads columnName for the title.
		this.inflateLayout(context);
	}
	
	private long lastClickTime = 0;
	public HomeGeneralColumnView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// These layout constructors never set columnName, so the title is set from a null field.
		this.inflateLayout(context);
	}
	
	public HomeGeneralColumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflateLayout(context);
	}
	
	private void inflateLayout(Context context) {
		View view = View.inflate(context, R.layout.home_dynamic_column_layout,
				this);
		TextView dynamicColumnTitle = (TextView) view.findViewById(R.id.dynamic_column);
		// The title is copied once; changing columnName later does not update it.
		dynamicColumnTitle.setText(columnName);

		container = (LinearLayout) view.findViewById(R.id.lnDynamic_column_container);

		headerLayout = (RelativeLayout) view
				.findViewById(R.id.Dynamic_column_header_rlayout);
		listLayout = (RelativeLayout) view.findViewById(R.id.dynamic_column_list_rlayout);
		listView = (HListView) view.findViewById(R.id.lvDynamic_column);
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
		moreLayout.setOnClickListener(new ColumnMoreClickListener(this));
		listView.setOnItemClickListener(new ColumnItemClickListener(this));
	}

	/**
	 * Every call builds a fresh parameter map for page 1, plus a new ProgramService and callback.
	 */
	public void loadColumnContent() {
		ProgramService programService = new ProgramService();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("columncode", columnCode);
		params.put("pageno", "1");
		params.put("numperpage", String.valueOf(pageSize));
		params.put("ordertype", "0");

		programService.queryContentList(params, new ColumnDataCallback(this));
	}
	
	
	/**
	 * Returns true when 1000 ms or less have passed since the last accepted click, and only an
	 * accepted click moves lastClickTime. For example, after a click accepted at t=5000, clicks at
	 * t=5800 and t=6000 are refused and one at t=6001 is accepted. Because lastClickTime starts at
	 * 0, the first click is accepted.
	 */
	final boolean isRapidClick() {
		boolean tooFrequent = true;
		long curr = System.currentTimeMillis();
		if (curr - this.lastClickTime <= 1000) {
			Logger.warn("HomeGeneralColumnView", "Operate limit,less than 1000(ms)!");
		} else {
			tooFrequent = false;
			this.lastClickTime = curr;
		}
		return tooFrequent;
	}
	
	

	
}
