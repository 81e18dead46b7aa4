/*
 * Searches a tapped most-searched keyword, flipping hintVisible and hiding lenovoList first.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragmentNew fragment;

    SearchSuggestItemClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the list's size has no keyword and is ignored.
        if (position != this.fragment.mostSearchedList.size()) {
            String keyword = this.fragment.mostSearchedList.get(position);
            if (!TextUtils.isEmpty(keyword)) {
                // Unlike the history and suggestion taps, this tap leaves searchPending unchanged.
                this.fragment.hintVisible = !this.fragment.hintVisible;
                this.fragment.lenovoList.setVisibility(View.GONE);
                SearchFragmentNew.search(this.fragment, keyword);
            }
        }
    }
}
