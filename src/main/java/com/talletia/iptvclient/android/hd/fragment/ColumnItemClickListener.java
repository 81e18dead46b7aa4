/*
 * Forwards a click to fragment.listener.onColumnData with the column at index position in
 * fragment.columns, together with the items list given at construction, which is passed on
 * directly.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import java.util.ArrayList;

/**
 * Item click listener in the Column.
 */
class ColumnItemClickListener implements View.OnClickListener {

    final DynamicColumnFragmentHD fragment;
    final int position;
    final ArrayList items;

    ColumnItemClickListener(DynamicColumnFragmentHD fragment, int position, ArrayList items) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onColumnData(fragment.columns.get(position), items);
    }
}
