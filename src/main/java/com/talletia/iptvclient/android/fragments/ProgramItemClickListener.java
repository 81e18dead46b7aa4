/*
 * Forwards a tap on a program to the fragment's listener through onItemSelected, using the adapter
 * item at the tapped position. This is the variant for android.widget.AdapterView.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

/**
 * Click listener for program items in column.
 * Forwards click events to the listener.
 */
class ProgramItemClickListener implements AdapterView.OnItemClickListener {
    private final DynamicColumnFragment fragment;

    ProgramItemClickListener(DynamicColumnFragment fragment) {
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
