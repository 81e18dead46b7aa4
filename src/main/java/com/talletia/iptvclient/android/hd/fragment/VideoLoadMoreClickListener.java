/*
 * Click handler that acts only while filterMode is set. It turns the mode off, toggles the filter
 * view, and stores a new VideoFilterHdPopup built from the owner's pending names and codes, filter
 * options and selections as the owner's dataSource.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dialogs.VideoFilterHdPopup;

class VideoLoadMoreClickListener implements View.OnClickListener {
    final VideoNewFragmentHD owner;

    VideoLoadMoreClickListener(VideoNewFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.filterMode) {
            owner.filterMode = false;
            owner.toggleFilterView();
            owner.dataSource = new VideoFilterHdPopup(owner.getActivity(),
                    owner.pendingNames, owner.pendingCodes, owner.filterOptions, owner.filterSelections, owner);
        }
    }
}
