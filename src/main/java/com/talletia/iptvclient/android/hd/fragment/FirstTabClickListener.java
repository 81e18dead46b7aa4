/*
 * Click handler for the first download tab. It marks that tab selected and the second unselected,
 * moves the pager to page 0, resets that page's item status and sets the select-all text from the
 * page's edit mode.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    FirstTabClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 防止抖动，200ms内只处理一次操作
        if (System.currentTimeMillis() - fragment.lastRefreshTime < 200) {
            return;
        }
        fragment.downloadedTab.setSelected(true);
        fragment.downloadingTab.setSelected(false);
        fragment.viewPager.setCurrentItem(0);
        // The timestamp is stored only after a handled click, and SecondTabClickListener reads and
        // writes the same field, so the 200 ms window spans both tabs.
        fragment.lastRefreshTime = System.currentTimeMillis();
        ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).updateItemStatus(0, "");
        if (((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).isEditMode()) {
            fragment.updateSelectAllText(true);
        } else {
            fragment.updateSelectAllText(false);
        }
    }
}
