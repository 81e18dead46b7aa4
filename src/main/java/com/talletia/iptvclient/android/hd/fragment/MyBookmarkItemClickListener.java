/*
 * Handles taps on the bookmark grid. In edit mode a tap toggles that item's selection and then
 * refreshes the counter, the select-all label and the grid; outside edit mode it opens the detail
 * of the tapped bookmark.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.iptvclient.android.fastway.R;

class MyBookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkItemClickListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.editMode) {
            // The flag is flipped first; if the position lies outside bookmarks or selectedItems,
            // the method then returns with the count, the stored item and the labels unchanged.
            if (this.fragment.selectedFlags.get(position).booleanValue()) {
                this.fragment.selectedFlags.set(position, false);
                if ((this.fragment.bookmarks.size() <= position) || (this.fragment.selectedItems.size() <= position)) {
                    return;
                }
                this.fragment.selectedCount--;
                this.fragment.selectedItems.set(position, null);
            } else {
                this.fragment.selectedFlags.set(position, true);
                if ((this.fragment.bookmarks.size() <= position) || (this.fragment.selectedItems.size() <= position)) {
                    return;
                }
                this.fragment.selectedCount++;
                this.fragment.selectedItems.set(position, this.fragment.bookmarks.get(position));
            }

            // The label compares the count with the number of flags: with four flags, three
            // selected shows the select-all text and clears selectAll, while four selected shows
            // the other text and sets selectAll.
            if (this.fragment.selectedCount < this.fragment.selectedFlags.size()) {
                this.fragment.selectAllText.setText(this.fragment.activity.getResources().getString(R.string.menu_select_all));
                this.fragment.selectAll = false;
            } else {
                this.fragment.selectAllText.setText(this.fragment.activity.getResources().getString(R.string.bookmark_select_null));
                this.fragment.selectAll = true;
            }

            // The title shows the current count through the common_select_num format string.
            this.fragment.titleText.setText(String.format(this.fragment.activity.getString(R.string.common_select_num), Integer.valueOf(this.fragment.selectedCount)));
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.openDetail(position);
        }
    }
}
