/*
 * Looks up a tapped TVOD item. Clicks are dropped when isRateLimited(1000) reports throttling, as
 * are positions at or beyond the data source's total count. A non-null item is stored as
 * selectedPrevue and passed to queryTvodById.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

class TvodItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchTvodFragmentHD fragment;

    TvodItemClickListener(SearchTvodFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isRateLimited(1000)) {
            return;
        }
        if (position < fragment.tvodDataSource.getTotalCount()) {
            fragment.selectedPrevue = fragment.tvodDataSource.getItem(position);
            if (fragment.selectedPrevue != null) {
                fragment.queryTvodById(fragment.selectedPrevue);
            }
        }
    }
}
