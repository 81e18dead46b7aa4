/*
 * Searches a tapped history entry. It first flips hintVisible and hides lenovoList.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragmentNew fragment;

    SearchHistoryItemClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to historyList's size has no entry and is ignored; for example, with 5
        // entries, position 5 is skipped.
        if (position != this.fragment.historyList.size()) {
            // searchPending is raised even if the keyword then proves empty, so SearchTextWatcher
            // still swallows its next change.
            this.fragment.searchPending = true;
            String keyword = this.fragment.historyList.get(position);
            if (!TextUtils.isEmpty(keyword)) {
                SearchFragmentNew searchFragmentNew = this.fragment;
                // The result is the inverse of hintVisible: true becomes false and false becomes
                // true.
                boolean newHintVisible = true;
                if (this.fragment.hintVisible) {
                    newHintVisible = false;
                }
                searchFragmentNew.hintVisible = newHintVisible;
                this.fragment.lenovoList.setVisibility(View.GONE);
                SearchFragmentNew.search(this.fragment, keyword);
            }
        }
    }
}
