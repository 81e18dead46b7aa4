/*
 * Handles a tap on a day in the day strip. It marks that day selected, empties the program list
 * and its adapter, resets paging to page 1, and requests the first page of 100 programs for the
 * new day.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class TvonDemandItemClickListener implements AdapterView.OnItemClickListener {
  final TvonDemandFragment fragment;

  TvonDemandItemClickListener(TvonDemandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The row id, not the position, is used as the day index.
    fragment.dayAdapter.setSelectedPosition((int) id);
    fragment.selectedDay = fragment.dayLabels.get(fragment.dayAdapter.getSelectedPosition());
    fragment.programs.clear();
    fragment.programAdapter.notifyDataSetChanged();
    fragment.pageNo = 1;
    // Row id 0 counts as today, so todayFlag becomes "1" only for the first day.
    if (id == 0) {
      fragment.todayFlag = "1";
    } else {
      fragment.todayFlag = "0";
    }
    fragment.requestPrograms(fragment.selectedDay, fragment.pageNo, 100);
  }
}
