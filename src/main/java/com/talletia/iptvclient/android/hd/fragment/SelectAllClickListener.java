/*
 * Click handler that puts the download fragment into edit mode and calls
 * updateSelectAllText(false). It then unpauses every page fragment, each cast to
 * DownloadBaseFragmentHD.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    SelectAllClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setEditMode(true);
        fragment.updateSelectAllText(false);
        for (int i = 0; i < fragment.pageFragments.size(); i++) {
            DownloadBaseFragmentHD pager = (DownloadBaseFragmentHD) fragment.pageFragments.get(i);
            pager.setPaused(false);
        }
    }
}
