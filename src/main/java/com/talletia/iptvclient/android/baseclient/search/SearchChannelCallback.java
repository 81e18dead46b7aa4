/*
 * Handles the reply to one page of a channel search owned by SearchChannelList. It frees the
 * request's pending entry and session, then parses the body with parseSearchResponse. On the first
 * result it fills channelList with null placeholders up to the total hit count, and it writes this
 * page's channels into their slots. It then reports the error code and description to
 * resultListener. The failure path also frees the entry and session before reporting.
 */
package com.talletia.iptvclient.android.baseclient.search;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.SessionManager;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索search模块
 */
class SearchChannelCallback implements HttpRequest.DataCallback {
	final SearchChannelList owner;

	final String requestId;

	final int page;

	SearchChannelCallback(final SearchChannelList owner, final String requestId, final int page) {
		this.owner = owner;
		this.requestId = requestId;
		this.page = page;
	}

	@Override
	public void onDataReturn(final String data) {
		Logger.debug("SearchChannelList", "onDataReturn data=" + data);
		owner.pendingPages.remove(requestId);
		SessionManager.getInstance().stopSession(requestId);
		int errorcode;
		final List<Map<String, Object>> epgInfoList = new ArrayList<Map<String, Object>>();
		final Map<String, Object> epgInfo = SearchChannelList.parseSearchResponse(data, epgInfoList);
		// When parsing returns null, no listener is notified for this reply.
		if (epgInfo != null) {
			// The casts expect "ErrorCode" and "TotalHits" to be Integer values in the parsed map.
			errorcode = ((Integer) epgInfo.get("ErrorCode")).intValue();
			final String description = (String) epgInfo.get("Description");
			owner.totalCount = ((Integer) epgInfo.get("TotalHits")).intValue();
			// Placeholders are added only when the list is empty, so the first reply's TotalHits
			// fixes the list length and later pages keep the slots already filled.
			if (owner.channelList.size() <= 0) {
				for (int i = 0; i < owner.totalCount; i++) {
					owner.channelList.add(null);
				}
			}
			for (int i = 0; i < epgInfoList.size(); i++) {
				// A null entry ends processing at once, and the listener is not notified.
				if (epgInfoList.get(i) == null) {
					return;
				}
				final ChannelInfo channel = new ChannelInfo(owner.toSearchParams(epgInfoList.get(i)));
				// Each channel's slot follows from its page and offset: page 2 with 10 rows per
				// page puts i = 3 at index 13. Indexes past the list size are skipped.
				final int index = (page - 1) * owner.pageRows + i;
				if (index < owner.channelList.size()) {
					Logger.debug("SearchChannelList", "********is favorited : " + channel.getFavorited());
					owner.channelList.set(index, channel);
				}
			}
			if (owner.resultListener != null) {
				owner.resultListener.onSearchResult(errorcode, description);
			}
		}
	}

	@Override
	public void onFailReturn(final int errorcode, final String data) {
		Logger.info("SearchChannelList", "onFailReturn data=" + data);
		owner.pendingPages.remove(requestId);
		SessionManager.getInstance().stopSession(requestId);
		if (owner.resultListener != null) {
			owner.resultListener.onSearchResult(errorcode, data);
		}
	}
}
