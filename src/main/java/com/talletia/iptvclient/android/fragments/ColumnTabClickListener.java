package com.talletia.iptvclient.android.fragments;

import android.view.View;

import java.util.ArrayList;

/**
 * Click listener for a column.
 * Forwards the column and its programs to the listener.
 */
class ColumnTabClickListener implements View.OnClickListener {
    private final DynamicColumnFragment fragment;
    private final int index;
    /**
     * The list is captured when the listener is built; the raw type enforces no element type.
     */
    private final ArrayList programs;

    ColumnTabClickListener(DynamicColumnFragment fragment, int index, ArrayList programs) {
        this.fragment = fragment;
        this.index = index;
        this.programs = programs;
    }

    @Override
    public void onClick(View v) {
        // index is looked up in columns at click time, so it must still be in range if the columns
        // were rebuilt.
        fragment.listener.onColumnDataLoaded(fragment.columns.get(index), programs);
    }
}
