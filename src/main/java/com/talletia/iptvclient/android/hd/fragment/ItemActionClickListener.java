/*
 * Passes a history row's position to the adapter's historyClickListenerRef when one is set, then
 * redraws the history list through the fragment's historyAdapter. The position is captured when
 * this listener is built, so it names the row's index at that time.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 历史项按钮点击：把第 position 项交给历史项监听处理并刷新列表。
 */
class ItemActionClickListener implements View.OnClickListener {
    private final SearchFragmentHD.HistoryAdapter itemHolder;
    private final int position;

    ItemActionClickListener(SearchFragmentHD.HistoryAdapter itemHolder, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (itemHolder.historyClickListenerRef != null) {
            itemHolder.historyClickListenerRef.onSelected(position);
        }
        if (itemHolder.fragment.historyAdapter != null) {
            itemHolder.fragment.historyAdapter.notifyDataSetChanged();
        }
    }
}
