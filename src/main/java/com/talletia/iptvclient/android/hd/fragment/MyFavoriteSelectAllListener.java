package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * Toggles the selection of every favorite, keeping the checked states, the selected items, the
 * count, the select-all label and the title in step, then redraws the grid.
 */
class MyFavoriteSelectAllListener implements View.OnClickListener {
    final MyFavoriteFragmentHD fragment;

    MyFavoriteSelectAllListener(MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i;
        // Clearing keeps both lists at their current length, setting each state false and each
        // item null, so positions still match programs.
        if (fragment.selectingAll) {
            for (i = 0; i < fragment.checkedStates.size(); ++i) {
                fragment.checkedStates.set(i, Boolean.valueOf(false));
            }

            for (i = 0; i < fragment.selectedItems.size(); ++i) {
                fragment.selectedItems.set(i, null);
            }

            fragment.selectedCount = 0;
            fragment.chooseAllTxt.setText(fragment.activity.getResources().getString(R.string.menu_select_all));
            fragment.selectingAll = false;
        } else {
            // Selecting replaces selectedItems with all the programs, so the count becomes the
            // program count: with five programs and two selected, the list holds all five and the
            // count is 5.
            fragment.selectedItems.clear();
            for (i = 0; i < fragment.checkedStates.size(); ++i) {
                fragment.checkedStates.set(i, true);
            }

            fragment.selectedItems.addAll(fragment.programs);
            fragment.selectedCount = fragment.selectedItems.size();
            fragment.chooseAllTxt.setText(fragment.activity.getResources().getString(R.string.menu_cancel_select_all));
            fragment.selectingAll = true;
        }

        fragment.titleTxt.setText(String.format(fragment.activity.getString(R.string.common_select_num), Integer.valueOf(fragment.selectedCount)));
        fragment.adapter.notifyDataSetChanged();
    }
}
