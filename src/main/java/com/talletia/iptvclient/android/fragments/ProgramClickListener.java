/*
 * Forwards a tap on a program to the fragment's listener through onItemSelected, using the adapter
 * item at the tapped position. This is the variant for the it.sephiroth AdapterView.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * Click listener for program items in column.
 * Forwards click events to the listener.
 */
class ProgramClickListener implements AdapterView.OnItemClickListener {
    private final DynamicColumnFragment fragment;

    ProgramClickListener(DynamicColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects ProgramDetail items in the adapter; any other type throws
        // ClassCastException.
        ProgramDetail program = (ProgramDetail) parent.getItemAtPosition(position);
        fragment.listener.onItemSelected(program);
    }
}
