/*
 * Fetches search suggestion keywords from the search server and keeps them in keywordsList and
 * totalCount, which HintKeywordsCallback fills when a reply arrives. Each query opens and starts a
 * SessionManager session and records its request id with the page number in pendingRequests. The
 * callback removes that entry and stops the session, which lets loadPageIfMissing skip pages
 * already in flight. The server address comes from LoginHelper.decryptStatic, and the request
 * fields come from the SearchRequest, with defaults for the condition type, search type and page
 * size. onSessionTimeout only stops the session and does not touch pendingRequests.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.searchmodel.HintKeyword;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchRequest;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 搜索联想词
 */
public class HintKeywords implements SessionManager.SessionTimeoutListener {
	static final String TAG = "SearchHintKeywords";

	private SearchRequest params = null;

	public interface HintKeywordsListener {
		void onResult(String returncode, String errormsg);
	}

	private SearchManager httpClient;

	List<HintKeyword> keywordsList;

	/**
	 * Set by the callback from the reply's "totalcount", and reset to 0 when parsing fails.
	 */
	int totalCount = 0;

	/**
	 * Set by query and used by loadPageIfMissing to turn a position into a page. It stays 0 until
	 * query parses a page size.
	 */
	private int pageSize;

	private int loadingFlag = 0;

	/**
	 * Maps each request id to its page number as a string. It is package-private so the callback
	 * can remove finished requests.
	 */
	HashMap<String, String> pendingRequests = new HashMap<String, String>();

	public HintKeywords(final SearchRequest params) {
		this.params = params;
		keywordsList = new ArrayList<HintKeyword>();
		httpClient = new SearchManager();
	}

	HintKeywordsListener listener;

	public void query(final int page, final HintKeywordsListener listener) {
		this.listener = listener;

		// The session is started before the request is sent, so a stalled request can reach
		// onSessionTimeout.
		final String requestId = SessionManager.getInstance().createSession(this);
		SessionManager.getInstance().startDefaultSession(requestId);
		pendingRequests.put(requestId, String.valueOf(page));

		final String ip = LoginHelper.decryptStatic("Search_Server_IP");
		final String port = LoginHelper.decryptStatic("Search_Server_Port");
		Logger.info(TAG, "SearchServer" + ip + ":" + port);
		final String url = "http://" + ip + ":" + port;
		Logger.debug(TAG, "queryDataFromSearchServerURL=" + url);
		httpClient.setServerUrl(url);
		final HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("condition", params.getCondition());
		// Defaults are used when a field is empty: conditiontype "16|17|18", searchtype "4", and
		// numperpage "10" below.
		if (StringUtils.isEmpty(params.getConditionType())) {
			String m_strConditionType = "16|17|18";
			Logger.info(TAG, "m_strConditionType:" + m_strConditionType);
			parameters.put("conditiontype", m_strConditionType);
		} else {
			parameters.put("conditiontype", params.getConditionType());
		}
		if (StringUtils.isEmpty(params.getSearchType())) {
			parameters.put("searchtype", "4");
		} else {
			parameters.put("searchtype", params.getSearchType());
		}
		parameters.put("platformid", params.getPlatformId());
		parameters.put("languagetype", params.getLanguageType());
		parameters.put("pageno", String.valueOf(page));
		if (StringUtils.isEmpty(params.getNumPerPage())) {
			final String defaultPageSize = "10";
			parameters.put("numperpage", String.valueOf(defaultPageSize));
			pageSize = Integer.parseInt(defaultPageSize);
		} else {
			parameters.put("numperpage", params.getNumPerPage());
			// A non-numeric value is still sent to the server, but pageSize keeps its previous
			// value.
			try {
				pageSize = Integer.parseInt(params.getNumPerPage());
			} catch (final NumberFormatException e) {
				// 非数字时保留原有分页大小
			}
		}
		parameters.put("filtertype", params.getFilterType());
		parameters.put("sorttype", params.getSortType());
		parameters.put("operatorflag", params.getOperatorFlag());
		parameters.put("groupflag", params.getGroupFlag());
		httpClient.queryHintKeywords(parameters, new HintKeywordsCallback(this, requestId));
	}

	/**
	 * Returns null for a position out of range, and also when the slot itself holds null.
	 */
	public HintKeyword getKeyword(final int position) {
		HintKeyword keyword = null;
		if ((keywordsList != null) && (position >= 0) && (position < keywordsList.size())) {
			keyword = keywordsList.get(position);
		} else {
			Logger.warn(TAG, "mKeywordsList is null");
		}
		return keyword;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Positions at or beyond the list size are ignored. For a null slot, the page is position /
	 * pageSize + 1, so with pageSize 10 position 23 maps to page 3. The page is queried only if no
	 * pending request already holds "3".
	 */
	public void loadPageIfMissing(final int position, final HintKeywordsListener callback) {
		if ((keywordsList == null) || (position >= keywordsList.size())) {
			return;
		}
		if (keywordsList.get(position) == null) {
			final int page = position / pageSize + 1;
			boolean isPending = false;
			final Iterator<Map.Entry<String, String>> itor = pendingRequests.entrySet().iterator();
			while (itor.hasNext()) {
				final Map.Entry<String, String> element = itor.next();
				if (TextUtils.equals(String.valueOf(page), element.getValue())) {
					isPending = true;
					break;
				}
			}
			if (!isPending) {
				query(page, callback);
			}
		}
	}

	@Override
	public boolean onSessionTimeout(final String session) {
		SessionManager.getInstance().stopSession(session);
		return false;
	}
}
