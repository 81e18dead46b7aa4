/*
 * Leaves bookmark edit mode by clearing editMode and calling toggleEditMode, then calls clearItems
 * on the adapter when one exists.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class BookMarkDeselectAllClickListener implements View.OnClickListener {

    final BookMarkNewFragment fragment;

    BookMarkDeselectAllClickListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editMode = false;
        fragment.toggleEditMode();
        if (fragment.adapter != null) {
            fragment.adapter.clearItems();
        }
    }
}
