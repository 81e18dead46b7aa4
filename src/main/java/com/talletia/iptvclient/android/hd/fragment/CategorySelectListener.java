/*
 * Handles a column tab selection. It records the chosen index on the fragment and marks the
 * channel page as loading. When channels are already loaded, it also clears the per-page query
 * flags and runs the favourites query again.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;

/**
 * 栏目选择监听类，用于处理用户点击分类列表时的事件
 */
class CategorySelectListener implements NormalHorizontalScrollViewHD.OnColumnSelectedListener {

    final LiveTvChannelListFragmentHD fragment;

    CategorySelectListener(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColumnSelected(int position) {
        // Favourites need a logged-in user, so here the tap only shows a login prompt and the
        // previous column stays selected.
        if (position == fragment.favoriteColumnIndex && !fragment.userManager.isLogin()) {
            LoginPromptHelper.showLoginConfirm(fragment.activity, false);
            return;
        }
        fragment.selectedColumnIndex = position;
        fragment.columnIndex = fragment.selectedColumnIndex;
        fragment.refreshPending = false;
        fragment.setChannelPageLoading(true);

        if (fragment.channelList != null) {
            if (fragment.queriedFlags != null) {
                fragment.queriedFlags.clear();
            }
            fragment.queryFavoriteChannels();
        }
    }
}
