/*
 * Searches a tapped suggestion. The keyword is the entry's user id from hintList. lenovoList is
 * hidden and hintVisible flipped before the search.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragmentNew fragment;

    SearchResultItemClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // searchPending is raised before any check, so even an ignored tap makes SearchTextWatcher
        // skip its next change.
        this.fragment.searchPending = true;
        // The position is bounded by the adapter's count rather than by hintList, and the entry
        // must also be non-null.
        if (position < this.fragment.hintAdapter.getCount() && this.fragment.hintList.get(position) != null) {
            String keyword = this.fragment.hintList.get(position).getUserId();
            if (!TextUtils.isEmpty(keyword)) {
                this.fragment.lenovoList.setVisibility(View.GONE);
                SearchFragmentNew searchFragmentNew = this.fragment;
                // This holds the inverse of hintVisible; for example, true becomes false.
                boolean newHintVisible = true;
                if (this.fragment.hintVisible) {
                    newHintVisible = false;
                }
                searchFragmentNew.hintVisible = newHintVisible;
                SearchFragmentNew.search(this.fragment, keyword);
            }
        }
    }
}
