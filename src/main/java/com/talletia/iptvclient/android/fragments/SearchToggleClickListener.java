/*
 * Toggles whether the full search history is shown.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SearchToggleClickListener implements View.OnClickListener {
    final SearchFragmentNew fragment;

    SearchToggleClickListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.historyExpanded = !this.fragment.historyExpanded;
        // With 8 or fewer entries, or when collapsing, visibility is recomputed by
        // updateHistoryVisibility. For example, 12 entries while expanding hides the more button
        // and redraws the list instead.
        if (this.fragment.historyList.size() <= 8 || !this.fragment.historyExpanded) {
            this.fragment.updateHistoryVisibility();
            return;
        }
        this.fragment.historyMoreButton.setVisibility(View.GONE);
        if (this.fragment.historyAdapter != null) {
            this.fragment.historyAdapter.notifyDataSetChanged();
            // needRefresh is cleared only when there was an adapter to redraw.
            this.fragment.needRefresh = false;
        }
    }
}
