/*
 * Parses the hot keyword reply. On return code "0" it replaces the owner's list with one
 * HotKeyword per "itemlist" entry, and it always passes the owner's list to the listener with the
 * code and message.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.searchmodel.HotKeyword;

import org.json.JSONArray;
import org.json.JSONObject;

class HotKeywordsCallback implements SearchManager.SuggestionCallback {
	final HotKeywords owner;

	HotKeywordsCallback(final HotKeywords owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final String returncode, final String errormsg, final String data) {
		Logger.info(HotKeywords.TAG, "returncode : " + returncode + ", errormsg : " + errormsg + ", data : " + data);
		if (TextUtils.equals(returncode, "0")) {
			try {
				final JSONObject jsonObject = new JSONObject(data);
				// If "itemlist" is absent, optJSONArray returns null and length() below throws.
				// The list has already been cleared by then, so it ends up empty. A reply that is
				// not valid JSON fails earlier and leaves the old list intact.
				final JSONArray jHotWord = jsonObject.optJSONArray("itemlist");
				owner.hotKeywords.clear();
				for (int i = 0; i < jHotWord.length(); i++) {
					final HotKeyword hotKeyword = new HotKeyword();
					hotKeyword.setKeyword(jHotWord.optString(i));
					owner.hotKeywords.add(hotKeyword);
				}
			} catch (final Exception e) {
				Logger.error(HotKeywords.TAG, e.getMessage());
			}
		}
		// The listener receives the owner's own list object, which the next successful reply will
		// clear and refill.
		if (owner.listener != null) {
			owner.listener.onResult(returncode, errormsg, owner.hotKeywords);
		}
	}

}
