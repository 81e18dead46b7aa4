/*
 * Lists the user's purchase records grouped by month in an expandable list. onActivityCreated
 * binds the back button, creates the adapter and calls loadRecorders. loadRecorders shows a
 * spinner, empties the three record lists, and sends the consume-history and order-list GETs one
 * after the other with the session cookie. convertListToGroup2 sorts allRecords, builds one title
 * and one record list per month, relabels the current month's title, hides the spinner and hands
 * groups and children to the adapter. Each query resets its own loading flag before it sends.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.adapter.SubscriptionAdapter2;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.model.ConsumeRecord;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.ui.XExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderRecordersNewFragmentHD extends SupportFragment {
	private Activity activity;
	private Button backButton;
	XExpandableListView listView;

	private SubscriptionAdapter2 adapter; // 适配器
	private List<String> groupTitles; // 分组月份标题集合
	private List<List<ConsumeRecord>> groupedItems; // 所有分组数据集合

	/**
	 * Consume and order responses are kept apart, with allRecords holding the combination that
	 * gets grouped; loadRecorders clears existing lists rather than replacing them.
	 */
	List<ConsumeRecord> consumeRecords;
	List<ConsumeRecord> orderRecords;
	List<ConsumeRecord> allRecords;

	private ProgressDialog progressDialog;

	boolean loadingOrders = false;
	boolean loadingConsume = false;

	private boolean initialized = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.order_recorders_new_fragment_hd, null);
		initViews(contentView);
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindBackButton();
		setupListView();
		loadRecorders();
	}

	private void showProgress() {
		// A new dialog replaces the field on every call, so dismissProgress can only reach the
		// most recent one.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getResources().getString(
				R.string.play_activity_play_load_data));
		progressDialog.setIcon(0);
		progressDialog.show();
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		} else {
			Logger.info("OrderRecordersNewFragmentHD", "mWaitingProgressDia is null.");
		}
	}

	public void loadRecorders() {
		showProgress();
		// Each list is created on first use and emptied on later loads, so a reload starts from
		// empty records.
		if (consumeRecords == null) {
			consumeRecords = new ArrayList<ConsumeRecord>();
		} else {
			consumeRecords.clear();
		}
		if (orderRecords == null) {
			orderRecords = new ArrayList<ConsumeRecord>();
		} else {
			orderRecords.clear();
		}
		if (allRecords == null) {
			allRecords = new ArrayList<ConsumeRecord>();
		} else {
			allRecords.clear();
		}
		queryConsumeList2();
		queryOrderList2();
	}

	private void queryConsumeList2() {
		loadingConsume = false;
		StringBuffer urlBuffer = new StringBuffer();
		// The page name is appended straight after the base URL from LoginManager, with no
		// separator added.
		urlBuffer.append(LoginManager.getInstance().getEpgBaseUrl()).append(
				"getuserconsumelist.jsp");
		// Fixed filter: cdrtime=12 and cdrtype=100. The order query below sends no parameters.
		urlBuffer.append("?").append("cdrtime").append("=").append("12");
		urlBuffer.append("&").append("cdrtype").append("=").append("100");
		String reqUrl = urlBuffer.toString();

		Logger.debug("OrderRecordersNewFragmentHD", "queryConsumeList():url =" + reqUrl);

		HttpRequest request = new HttpRequest();
		request.addHeader("Cookie", ServerConfig.getCookie());
		request.send(reqUrl, "GET", new ConsumeHistoryListener(
				this));

	}

	private void queryOrderList2() {
		loadingOrders = false;
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(LoginManager.getInstance().getEpgBaseUrl()).append(
				"getuserorderlist.jsp");

		String reqUrl = urlBuffer.toString();

		Logger.debug("OrderRecordersNewFragmentHD", "queryOrderList():url =" + reqUrl);

		HttpRequest request = new HttpRequest();
		request.addHeader("Cookie", ServerConfig.getCookie());
		request.send(reqUrl, "GET", new OrderHistoryListener(
				this));
	}

	private void initViews(View contentView) {
		listView = (XExpandableListView) contentView
				.findViewById(R.id.subscription_xlistview);
		backButton = (Button) contentView.findViewById(R.id.btn_back);
		// showBackButton is not set in this class; the button is only ever made visible here,
		// never hidden.
		if (showBackButton) {
			backButton.setVisibility(View.VISIBLE);
		}
		TextView ft = (TextView) contentView.findViewById(R.id.title_txt);
		ft.setText(R.string.purchase_recorders);

		ViewStyler.applyStyle(contentView.findViewById(R.id.title_rlayout));

		ViewStyler.applyStyle(ft);
		ViewStyler.applyStyle(contentView.findViewById(R.id.header_bottom_line));
		ViewStyler.applyStyle(backButton);
	}

	private void setupListView() {
		listView.setGroupIndicator(null);
		listView.setLoadMoreEnabled(false);
		// On first creation groupTitles and groupedItems are still null; convertListToGroup2 later
		// gives the adapter the filled lists through setChildren and setGroups.
		adapter = new SubscriptionAdapter2(hostActivity, this,
				groupTitles, groupedItems);
		listView.setAdapter(adapter);
		// Opens the first group, which after grouping holds the month that appears first in the
		// sorted records.
		listView.expandGroup(0);
		listView.setListViewListener(new OrderListRefreshListener(
				this));
	}

	private void bindBackButton() {
		backButton.setOnClickListener(new OrderRecordersClickListener(
				this));
	}

	/**
	 * 将订购退定记录转换成 月 里的数据列表形式
	 */
	final void convertListToGroup2() {
		Logger.debug("OrderRecordersNewFragmentHD", "convertListToGroup()");
		if (groupTitles == null) {
			groupTitles = new ArrayList<String>();
		} else {
			groupTitles.clear();
		}
		if (groupedItems == null) {
			groupedItems = new ArrayList<List<ConsumeRecord>>();
		} else {
			groupedItems.clear();
		}
		// Uses ConsumeRecord's own ordering, so group order follows whatever that comparison puts
		// first.
		Collections.sort(allRecords);
		groupByMonth(allRecords);
		labelCurrentMonth();
		this.dismissProgress();
		adapter.setChildren(groupedItems);
		adapter.setGroups(groupTitles);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * For each record whose month key is not yet a title, adds the title and collects that record
	 * plus every later record with the same key. Records whose key is empty are dropped. Example:
	 * keys A, B, A give titles [A, B] and groups [[r0, r2], [r1]]. The rest of the list is
	 * rescanned once per new month.
	 */
	private void groupByMonth(List<ConsumeRecord> source) {
		if (source != null && source.size() != 0) {
			for (int i = 0; i < source.size(); i++) {
				ConsumeRecord record = source.get(i);
				String group = DateUtils.convertToYearMonth(record.getBeginTime());
				if (!StringUtils.isEmpty(group)) {
					if (!groupTitles.contains(group)) {
						groupTitles.add(group);
						List<ConsumeRecord> records = new ArrayList<ConsumeRecord>();
						records.add(record);
						for (int k = i + 1; k < source.size(); k++) {
							ConsumeRecord next = source.get(k);
							if (group
									.equals(DateUtils.convertToYearMonth(next.getBeginTime()))) {
								records.add(next);
							}
						}
						groupedItems.add(records);
					}
				}
			}
		}
	}

	/**
	 * Replaces the first title that matches the current month with the order_month string. The
	 * current date is formatted as dd/MM/yyyy HH:mm:ss and then passed through the same
	 * convertToYearMonth, and break stops after one match.
	 */
	private void labelCurrentMonth() {
		for (int i = 0; i < groupTitles.size(); i++) {
			String title = groupTitles.get(i);
			String nowDateStr = DateFormatUtil.formatDate(
					DateFormatUtil.currentDate(), "dd/MM/yyyy HH:mm:ss");
			if ((nowDateStr != null) & (title != null)) {
				if (TextUtils.equals(title,
						DateUtils.convertToYearMonth(nowDateStr))) {
					groupTitles.set(i, (String) activity.getResources().getText(
							R.string.order_month));
					break;
				}
			}
		}
	}

}
