/*
 * Handles an item click in a column's adapter view by casting the item at the clicked position to
 * ProgramDetail and passing it to fragment.listener.onMovieClick; any other item type makes the
 * cast throw ClassCastException.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

/**
 * Item click listener in column grid items.
 */
class DynamicColumnItemClickListener implements AdapterView.OnItemClickListener {

    final DynamicColumnFragmentHD fragment;

    DynamicColumnItemClickListener(DynamicColumnFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgramDetail movie = (ProgramDetail) parent.getItemAtPosition(position);
        fragment.listener.onMovieClick(movie);
    }
}
