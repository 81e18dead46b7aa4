/*
 * Runs a search on a tapped suggestion. The text is read from the row's search_hint_txt view
 * rather than from the adapter. hintSuppressed is set before setText, so it is already true when
 * the field's text changes, and doSearch follows.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

/**
 * 联想词列表项点击：把点击到的联想词写入输入框并执行搜索。
 */
class SearchHintItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFragmentHD fragment;

    SearchHintItemClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = view.findViewById(R.id.search_hint_txt);
        // Prefixing "" turns a null text into the string "null" instead of failing.
        String text = "" + textView.getText();
        if (!TextUtils.isEmpty(text)) {
            fragment.hintSuppressed = true;
            fragment.searchEditText.setText(text);
            fragment.doSearch();
        }
    }
}
