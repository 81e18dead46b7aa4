/*
 * Redraws the hint list through the fragment's hintAdapter when suggestions for a keyword return;
 * the keyword and result are ignored, and nothing happens while hintAdapter is null.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.search.HintKeywords;

/**
 * 联想词结果回调：收到结果后通知 hintAdapter 刷新数据。
 */
class SearchHistoryRefreshCallback implements HintKeywords.HintKeywordsListener {
    private final SearchFragmentHD.HintAdapter holder;

    SearchHistoryRefreshCallback(SearchFragmentHD.HintAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String keyword, String result) {
        if (holder.fragment.hintAdapter != null) {
            holder.fragment.hintAdapter.notifyDataSetChanged();
        }
    }
}
