/*
 * Receives the hot keyword list for the search page. On failure, only the visibility of the hot
 * section is recomputed. On success with a non-empty list, the fragment's old list is cleared and
 * replaced by the new one, the adapter is redrawn and visibility is recomputed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.search.HotKeywords;
import com.talletia.iptvclient.android.baseclient.searchmodel.HotKeyword;

import java.util.List;

class SearchHotKeywordsListener implements HotKeywords.HotKeywordsListener {
    final SearchFragmentHD fragment;

    SearchHotKeywordsListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String iReturnCode, String strErrorMsg, List<HotKeyword> list) {
        Logger.debug("SearchFragmentHD", "onSearchHotKeywordsListReturn.iReturnCode" + iReturnCode + "strErrorMsg=" + strErrorMsg);
        if (!TextUtils.equals(iReturnCode, "0")) {
            this.fragment.updateHotVisibility();
        } else if (list != null && list.size() != 0) {
            this.fragment.hotKeywords.clear();
            this.fragment.hotKeywords = list;
            if (this.fragment.hotAdapter != null) {
                this.fragment.hotAdapter.notifyDataSetChanged();
            }
            this.fragment.updateHotVisibility();
        }
    }
}
