/*
 * Shows static HTML pages in a WebView with a progress spinner and a back button. The view is
 * inflated first, then the listeners are bound and the EPG server's static page list is requested
 * with the stored cookie. A response callback gets this fragment, which leaves loadPage, pages and
 * showLoadState open to it for filling and showing pages.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.state.LoadState;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;

import java.util.ArrayList;

public class StaticPageFragment extends Fragment {
	String TAG = "StaticPageFragment";
	ArrayList<String> pages;
	int contentId;
	private LinearLayout backButton;
	private WebView webView;
	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs an arguments bundle, or getArguments() returns null and this throws; a missing
		// contentId key gives 0.
		contentId = getArguments().getInt("contentId");
		pages = new ArrayList<String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.static_page, null);
		bindViews(rootView);
		return rootView;
	}

	private void bindViews(View view) {
		webView = (WebView) view.findViewById(R.id.wbStaticContent);
		backButton = (LinearLayout) view.findViewById(R.id.btnBack);
		progressBar = (ProgressBar) view
				.findViewById(R.id.indicatorStaticContent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the views that bindViews looked up are already set.
		bindListeners();
		queryStaticList();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new StaticPageCloseClickListener(this));

	}

	private void queryStaticList() {
		showLoadState(LoadState.BEGIN);
		String ServerUrl = "http://{epgdomain}/iptvepg/{frame}/get_staticlist.jsp";
		String epgHost = ServerConfig.getEpgHost();
		String epgPort = ServerConfig.getEpgPort();
		String frame = ServerConfig.getFrame();
		String epgDomainTemp = epgHost + ":" + epgPort;
		// Fill the URL template with the EPG host:port and the frame name
		String url = ServerUrl.replace("{epgdomain}", epgDomainTemp);
		url = url.replace("{frame}", frame);

		Logger.debug(TAG, "sdkQueryStaticList   url   " + url);
		HttpRequest request = new HttpRequest();
		request.addHeader("Cookie", ServerConfig.getCookie());
		request.sendRequest(url, "GET", new StaticPageDataCallback(this));

	}

	/**
	 * The position must be a valid index into pages, or get throws. With a null base URL, relative
	 * links in the page have no base.
	 */
	void loadPage(int position) {
		webView.loadDataWithBaseURL(null, pages.get(position), "text/html",
				"UTF-8", null);
	}

	void showLoadState(LoadState state) {
		if (state == LoadState.BEGIN) {
			webView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else if (state == LoadState.FAILED) {
			webView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		} else if (state == LoadState.SUCCESS) {
			webView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
}
