/*
 * Click handler that acts on the current pager page only while that page has downloading tasks. In
 * edit mode it calls updateSelectAllText(false), unpauses the page and deletes its selected items.
 * Otherwise it calls updateSelectAllText(true), pauses the page and refreshes its list.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ToggleDownloadClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    ToggleDownloadClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page is looked up again by the pager's current index for each call, so every call
        // here reaches the same visible page.
        if (((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).getDownloadingTasks().size() != 0) {
            if (((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).isEditMode()) {
                fragment.updateSelectAllText(false);
                ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).setPaused(false);
                ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).deleteSelected();
            } else {
                fragment.updateSelectAllText(true);
                ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).setPaused(true);
                ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).refreshList();
            }
        }
    }
}
