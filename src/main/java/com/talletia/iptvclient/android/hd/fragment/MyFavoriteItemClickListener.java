/*
 * Handles taps on the favorites grid. In edit mode a tap toggles that item's checked state and
 * selected program, then updates the select-all label, the title count and the grid; outside edit
 * mode it opens the detail of the tapped item.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.iptvclient.android.fastway.R;

class MyFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteFragmentHD fragment;

    MyFavoriteItemClickListener(MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.editMode) {
            // The checked state is flipped first; if the position lies outside programs or
            // selectedItems, the method returns with the count, the stored item and the labels
            // unchanged.
            if (this.fragment.checkedStates.get(position).booleanValue()) {
                this.fragment.checkedStates.set(position, false);
                if ((this.fragment.programs.size() <= position) || (this.fragment.selectedItems.size() <= position)) {
                    return;
                }
                this.fragment.selectedCount--;
                this.fragment.selectedItems.set(position, null);
            } else {
                this.fragment.checkedStates.set(position, true);
                if ((this.fragment.programs.size() <= position) || (this.fragment.selectedItems.size() <= position)) {
                    return;
                }
                this.fragment.selectedCount++;
                this.fragment.selectedItems.set(position, this.fragment.programs.get(position));
            }

            // The test here is count greater than or equal to the number of states: with four
            // states, four selected shows the cancel-select-all text and sets selectingAll, while
            // fewer shows select-all and clears it. Both branches then update the title and
            // redraw.
            if (this.fragment.selectedCount >= this.fragment.checkedStates.size()) {
                this.fragment.chooseAllTxt.setText(this.fragment.activity.getResources().getString(R.string.menu_cancel_select_all));
                this.fragment.selectingAll = true;
                this.fragment.titleTxt.setText(String.format(this.fragment.activity.getString(R.string.common_select_num), Integer.valueOf(this.fragment.selectedCount)));
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                this.fragment.chooseAllTxt.setText(this.fragment.activity.getResources().getString(R.string.menu_select_all));
                this.fragment.selectingAll = false;
                this.fragment.titleTxt.setText(String.format(this.fragment.activity.getString(R.string.common_select_num), Integer.valueOf(this.fragment.selectedCount)));
                this.fragment.adapter.notifyDataSetChanged();
            }
        } else {
            this.fragment.openDetail(position);
        }
    }
}
