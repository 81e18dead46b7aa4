/*
 * Searches for a hot keyword when its row is clicked: the keyword fills the search box with hints
 * suppressed, and then the search runs.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragmentHD fragment;

    SearchResultItemClickListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // A position equal to the list size is skipped because no hot keyword sits at that index;
        // an empty keyword is ignored as well.
        if (position != this.fragment.hotKeywords.size()) {
            String keyword = this.fragment.hotKeywords.get(position).getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                this.fragment.hintSuppressed = true;
                this.fragment.searchEditText.setText(keyword);
                this.fragment.doSearch();
            }
        }
    }
}
