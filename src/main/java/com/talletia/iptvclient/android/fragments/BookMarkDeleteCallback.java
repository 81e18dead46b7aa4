/*
 * Callback for a bookmark delete request. When the return code is "0", it removes the deleted
 * entries from the fragment's bookmark list, clears the selection, refreshes the adapter and the
 * selection-driven controls, and leaves edit mode. Any other code leaves the list and selection
 * untouched.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import java.util.ArrayList;

import com.talletia.androidsdk.service.bookmark.BookMarkRequest;

class BookMarkDeleteCallback implements BookMarkRequest.DeleteCallback {

    final BookMarkNewFragment fragment;
    final ArrayList list;

    BookMarkDeleteCallback(BookMarkNewFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onDeleteResult(String rc, String errMsg) {
        if (TextUtils.equals(rc, "0")) {
            // removeAll drops every element equal to one in list, so duplicates of a deleted
            // bookmark go as well.
            fragment.bookMarks.removeAll(list);
            fragment.adapter.clearSelected();
            fragment.adapter.setBookmarks(fragment.bookMarks);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateSelectedCount(fragment.adapter.getSelectedItems().size());
            fragment.updateDeleteVisibility(fragment.adapter.getSelectedItems().size());
            fragment.editMode = false;
            fragment.toggleEditMode();
        }
    }
}
