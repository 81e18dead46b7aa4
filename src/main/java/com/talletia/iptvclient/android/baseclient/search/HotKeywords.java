/*
 * Requests popular keywords from the search server and keeps them in hotKeywords, which
 * HotKeywordsCallback replaces on success and passes to the listener. Each query opens and starts
 * a SessionManager session and records the request id with the page number. The server address
 * and, when needed, the cp code come from LoginHelper.decryptStatic. Only platformid, languagetype
 * and cpcode are sent, so the page number does not reach the server.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.searchmodel.HotKeyword;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热词
 */
public class HotKeywords implements SessionManager.SessionTimeoutListener {
	static final String TAG = "SearchHotKeywords";

	public interface HotKeywordsListener {
		void onResult(String returncode, String errormsg, List<HotKeyword> hotKeywords);
	}

	private SearchManager httpClient;

	private String platformId = "";

	private String languageType = "";

	private String cpCode = "";

	List<HotKeyword> hotKeywords;

	private int pendingCount = 0;

	private HashMap<String, String> pendingRequests = new HashMap<String, String>();

	public HotKeywords(final String platformId, final String languageType, final String cpcode) {
		this.platformId = platformId;
		this.languageType = languageType;
		this.cpCode = cpcode;
		hotKeywords = new ArrayList<HotKeyword>();
		httpClient = new SearchManager();
	}

	HotKeywordsListener listener;

	public void query(final int page, final HotKeywordsListener listener) {
		this.listener = listener;

		final String requestId = SessionManager.getInstance().createSession(this);
		SessionManager.getInstance().startDefaultSession(requestId);
		// The page is stored locally only; it is not among the request parameters.
		pendingRequests.put(requestId, String.valueOf(page));

		final String ip = LoginHelper.decryptStatic("Search_Server_IP");
		final String port = LoginHelper.decryptStatic("Search_Server_Port");
		Logger.info(TAG, "SearchServer IP:PORT = " + ip + ":" + port);
		final String url = "http://" + ip + ":" + port;
		Logger.info(TAG, "queryDataFromSearchServerURL=" + url);
		httpClient.setServerUrl(url);
		Logger.info(TAG, "queryHotKeywordsURL=" + url);
		final HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("platformid", platformId);
		parameters.put("languagetype", languageType);
		// An empty cp code is replaced by the configured one and kept in the field, so later
		// queries reuse it without decrypting again.
		if (TextUtils.isEmpty(cpCode)) {
			cpCode = LoginHelper.decryptStatic("Search_Server_CpCode");
		}
		parameters.put("cpcode", cpCode);
		httpClient.queryHotKeywords(parameters, new HotKeywordsCallback(this));
	}

	@Override
	public boolean onSessionTimeout(final String session) {
		SessionManager.getInstance().stopSession(session);
		return false;
	}
}
