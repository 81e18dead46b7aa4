/*
 * Handles the search server's reply to one hint keyword request. It first clears the request's
 * pending entry and session, then, on return code "0", rebuilds the owner's keywordsList from
 * parallel JSON arrays and sets totalCount. Finally it notifies the owner's listener with the
 * return code and message. The listener is called for every outcome, including non-zero codes and
 * parse failures.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.searchmodel.HintKeyword;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

class HintKeywordsCallback implements SearchManager.AlternateCallback {
	final HintKeywords owner;

	final String requestId;

	HintKeywordsCallback(final HintKeywords owner, final String requestId) {
		this.owner = owner;
		this.requestId = requestId;
	}

	@Override
	public void onResult(final String returncode, final String errormsg, final String data) {
		// This is done before anything else, so the page stops counting as pending whatever the
		// outcome.
		owner.pendingRequests.remove(requestId);
		SessionManager.getInstance().stopSession(requestId);
		Logger.info(HintKeywords.TAG, " data : " + data);

		if (TextUtils.equals(returncode, "0")) {
			// The whole list is cleared, so each successful reply replaces every keyword rather
			// than filling one page's slots.
			owner.keywordsList.clear();
			try {
				JSONObject jsonObject;
				jsonObject = new JSONObject(data);
				// getInt throws if "totalcount" is missing or not a number. That lands in the
				// catch below, which empties the list and sets the count to 0.
				owner.totalCount = jsonObject.getInt("totalcount");
				JSONArray jContentName = null;
				JSONArray jItemList = null;
				JSONArray jWordType = null;
				JSONArray jTopPick = null;
				JSONArray jTotalGroups = null;
				JSONArray jByTitle = null;
				JSONArray jByActor = null;
				JSONArray jByDirector = null;
				jContentName = jsonObject.optJSONArray("contentname");
				jItemList = jsonObject.optJSONArray("itemlist");
				jWordType = jsonObject.optJSONArray("wordtype");
				jTopPick = jsonObject.optJSONArray("toppick");
				jTotalGroups = jsonObject.optJSONArray("totalgroups");
				jByTitle = jsonObject.optJSONArray("bytitle");
				jByActor = jsonObject.optJSONArray("byactor");
				jByDirector = jsonObject.optJSONArray("bydirector");
				// One keyword is built per index up to totalcount, reading index i from each
				// array. An array that is absent or shorter leaves that field unset: with
				// totalcount 3 and a two-element "contentname", the third keyword has no content
				// name.
				for (int i = 0; i < owner.totalCount; i++) {
					final HintKeyword keyword = new HintKeyword();
					if ((jContentName != null) && (i < jContentName.length())) {
						keyword.setContentName(jContentName.get(i).toString());
					}
					if ((jItemList != null) && (i < jItemList.length())) {
						keyword.setItemList(jItemList.get(i).toString());
					}
					if ((jWordType != null) && (i < jWordType.length())) {
						keyword.setWordType(jWordType.get(i).toString());
					}
					if ((jTopPick != null) && (i < jTopPick.length())) {
						keyword.setTopPick(jTopPick.get(i).toString());
					}
					if ((jTotalGroups != null) && (i < jTotalGroups.length())) {
						keyword.setTotalGroups(jTotalGroups.get(i).toString());
					}
					if ((jByTitle != null) && (i < jByTitle.length())) {
						keyword.setByTitle(jByTitle.get(i).toString());
					}
					if ((jByActor != null) && (i < jByActor.length())) {
						keyword.setByActor(jByActor.get(i).toString());
					}
					if ((jByDirector != null) && (i < jByDirector.length())) {
						keyword.setByDirector(jByDirector.get(i).toString());
					}
					owner.keywordsList.add(keyword);
				}
			} catch (final Exception e) {
				Logger.info(HintKeywords.TAG, "parse hint keywords failed : " + e);
				owner.keywordsList.clear();
				owner.totalCount = 0;
			}
		}

		// On a non-zero code the list keeps its earlier contents when the listener runs.
		if (owner.listener != null) {
			owner.listener.onResult(returncode, errormsg);
		}
	}

}
