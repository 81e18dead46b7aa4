/*
 * Runs a search on a tapped history entry taken from historyList at the clicked position. A null
 * entry becomes "" and, like an empty one, is ignored. Otherwise hintSuppressed is set before the
 * text is written and doSearch runs.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * 历史记录列表项点击：取出第 position 条记录写入输入框并执行搜索。
 */
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFragmentHD fragment;

    SearchHistoryItemClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = (fragment.historyList.get(position) != null)
                ? fragment.historyList.get(position)
                : "";
        if (!TextUtils.isEmpty(value)) {
            fragment.hintSuppressed = true;
            fragment.searchEditText.setText(value);
            fragment.doSearch();
        }
    }
}
