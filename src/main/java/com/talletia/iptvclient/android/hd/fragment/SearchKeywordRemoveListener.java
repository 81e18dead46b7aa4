/*
 * Removes one search history entry when its tab is selected. It rebuilds the stored
 * comma-separated history from what remains, saves it and reloads the history view. onIntercept
 * returns true for any index.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.widget.TabChangeListener;

class SearchKeywordRemoveListener implements TabChangeListener {
    final SearchFragmentHD fragment;

    SearchKeywordRemoveListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index) {
        // An empty list returns at once, so nothing is saved.
        if (this.fragment.historyList.size() < index || this.fragment.historyList.size() <= 0) {
            return;
        }
        this.fragment.historyList.remove(index);
        if (this.fragment.historyAdapter != null) {
            this.fragment.historyAdapter.notifyDataSetChanged();
        }
        // Rebuild the comma-separated history from the remaining entries
        for (int i = 0; i < this.fragment.historyList.size(); i++) {
            if (i == 0) {
                this.fragment.historyString = this.fragment.historyList.get(i);
            } else {
                this.fragment.historyString = this.fragment.historyString + "," + this.fragment.historyList.get(i);
            }
        }
        // With no entries left, the loop assigns nothing and the string would keep the removed
        // entry, so it is reset here. For example, removing "b" from a,b,c saves "a,c".
        if (this.fragment.historyList.size() == 0) {
            this.fragment.historyString = "";
        }
        this.fragment.historyStore.setSearchHistory(this.fragment.historyString);
        this.fragment.loadSearchHistory();
    }

    @Override
    public boolean onIntercept(int index) {
        return true;
    }
}
