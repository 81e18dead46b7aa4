/*
 * Toggles the selection of every bookmark, keeping the flags, the selected items, the count, the
 * select-all label and the title in step, then redraws the grid.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.iptvclient.android.fastway.R;

class MyBookmarkSelectAllListener implements View.OnClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkSelectAllListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i;
        // Clearing keeps both lists at their current length, setting each flag false and each item
        // null, so positions still line up with bookmarks.
        if (fragment.selectAll) {
            for (i = 0; i < fragment.selectedFlags.size(); ++i) {
                fragment.selectedFlags.set(i, false);
            }

            for (i = 0; i < fragment.selectedItems.size(); ++i) {
                fragment.selectedItems.set(i, null);
            }

            fragment.selectedCount = 0;
            fragment.selectAllText.setText(fragment.activity.getResources().getString(R.string.menu_select_all));
            fragment.selectAll = false;
        } else {
            // Selecting replaces selectedItems with all the bookmarks, so the count becomes the
            // bookmark count: with three bookmarks and one selected, the list holds all three and
            // the count is 3.
            fragment.selectedItems.clear();
            for (i = 0; i < fragment.selectedFlags.size(); ++i) {
                fragment.selectedFlags.set(i, true);
            }

            fragment.selectedItems.addAll(fragment.bookmarks);
            fragment.selectedCount = fragment.selectedItems.size();
            fragment.selectAllText.setText(fragment.activity.getResources().getString(R.string.menu_cancel_select_all));
            fragment.selectAll = true;
        }

        fragment.titleText.setText(String.format(fragment.activity.getString(R.string.common_select_num), Integer.valueOf(fragment.selectedCount)));
        fragment.adapter.notifyDataSetChanged();
    }
}
