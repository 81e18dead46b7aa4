/*
 * Handles a column selection in the TV channels tab bar. In group chat mode it switches between
 * the chat view and the channel page, and for a channel column it also resets the list and
 * re-queries favourites. Otherwise, reselecting the current column does nothing unless it is the
 * favourite column and the user is logged out. Picking the favourite, package or watch history
 * column while logged out returns to lastPosition and shows a login prompt. Any other accepted
 * pick resets the query flags and calls selectTab.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.ui.NormalHorizontalScrollView;
import com.talletia.iptvclient.android.account.LoginPromptHelper;

/**
 * 点击选择栏目响应监听
 */
class TvChannelsTabSelectListener implements NormalHorizontalScrollView.OnColumnSelectedListener {
    final TvChannelsFragment fragment;

    TvChannelsTabSelectListener(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void onColumnSelected(int column) {
        // In group chat mode the chat tab comes right before the fixed favorite, package and watch
        // history tabs (buildTabs adds it first). With 5 server columns, column 5 shows the chat view.
        if (fragment.groupChatEnabled) {
            // Selecting the chat column only swaps view visibility and records scrollPosition; no
            // query state is reset.
            if (column == fragment.favoritePosition - 1) {
                fragment.chatContentView.setVisibility(View.VISIBLE);
                fragment.channelPage.setVisibility(View.GONE);
                fragment.scrollPosition = column;
            } else {
                fragment.chatContentView.setVisibility(View.GONE);
                fragment.channelPage.setVisibility(View.VISIBLE);
                fragment.scrollPosition = column;
                fragment.queryPending = false;
                fragment.queryEmpty = true;
                fragment.queryNoData = true;
                fragment.updateLoadingState(fragment.queryEmpty);
                // With no channels loaded, the chat-mode branch changes only the views and flags,
                // and it does not set needReload as the normal path does.
                if (fragment.allChannels == null ||fragment.allChannels.size() == 0) {
                    
                } else {
                    if(fragment.queriedFlags != null){
                        fragment.queriedFlags.clear();
                    }
                    if(fragment.visibleChannels != null){
                        fragment.visibleChannels.clear();
                    }
                    if(fragment.channelAdapter != null){
                        fragment.channelAdapter.notifyDataSetChanged();
                    }
                    
                    // In chat mode every channel column goes through queryFavoriteChannels rather
                    // than selectTab, and the list scrolls back to the top.
                    fragment.queryFavoriteChannels();
                    fragment.channelList.setSelection(0);
                }
            }
            return;
        }

        if (fragment.scrollPosition== column) {// if the position is the same, the
            // channels should not reload
            if(column == fragment.favoritePosition && !fragment.userManager.isLoggedIn()) {
                fragment.tabScrollView.selectColumn(fragment.lastPosition, null);
                LoginPromptHelper.showLoginConfirm(fragment.context, false);
                fragment.needReload = true;
            }
            return;
        }

        if (column == fragment.favoritePosition) {
            if(!fragment.userManager.isLoggedIn()) {
                fragment.tabScrollView.selectColumn(fragment.lastPosition, null);
                LoginPromptHelper.showLoginConfirm(fragment.context, false);
                fragment.needReload = true;
                return;
            }
        } else if (column == fragment.packagePosition) {
            if(!fragment.userManager.isLoggedIn()) {
                fragment.tabScrollView.selectColumn(fragment.lastPosition, null);
                LoginPromptHelper.showLoginConfirm(fragment.context, false);
                fragment.needReload = true;
                return;
            }
        } else if (column == fragment.watchHistoryPosition) {
            if(!fragment.userManager.isLoggedIn()) {
                fragment.tabScrollView.selectColumn(fragment.lastPosition, null);
                LoginPromptHelper.showLoginConfirm(fragment.context, false);
                fragment.needReload = true;
                return;
            }
        } else {
            // lastPosition is updated only for ordinary columns, so a rejected favourite, package
            // or history pick returns to the last ordinary column chosen.
            fragment.lastPosition = column;
        }

        fragment.scrollPosition = column;
        fragment.queryPending = false;
        fragment.queryEmpty = true;
        fragment.queryNoData = true;
        fragment.updateLoadingState(fragment.queryEmpty);
        // needReload is set on every accepted pick. When allChannels is null or empty, setting
        // that flag is all that happens and selectTab is not called.
        fragment.needReload = true;

        if (fragment.allChannels == null 
                || fragment.allChannels.size() == 0) {
            fragment.needReload = true;
        } else {
            // The per-page query marks of the previous column are dropped before selectTab runs.
            if(fragment.queriedFlags != null){
                fragment.queriedFlags.clear();
            }
            fragment.selectTab(fragment.scrollPosition);
        }
    }
}
