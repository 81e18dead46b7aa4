/*
 * Reacts to a column tab being selected. It stores the new columnIndex, restarts paging at page 1,
 * clears and hides the filter result line, and empties the video grid. It then shows the filter
 * page when the column lists allow it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;

class VideoFilterSelectListener implements NormalHorizontalScrollViewHD.OnColumnSelectedListener {
    final VideoNewFragmentHD owner;

    VideoFilterSelectListener(VideoNewFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onColumnSelected(int columnIndex) {
        owner.columnIndex = columnIndex;
        owner.pageIndex = 1;
        owner.filterResultText.setText("");
        owner.filterResultLayout.setVisibility(View.GONE);

        // The grid is emptied and redrawn before the new column loads, so items of the previous
        // column do not stay visible.
        owner.videoList.clear();
        owner.gridAdapter.notifyDataSetChanged();

        if (owner.columnNames != null
                && owner.columnNames.size() >= owner.columnIndex) {
            Logger.debug(owner.tag, "initScrollView position is not olympic for showVideoFilterPage");
            owner.showFilterPage();
        }
    }
}
