/*
 * Switches the episode popup to the tapped page tab: it updates selectedPage, redraws the tabs so
 * the highlight moves, and rebuilds that page's labels and shows them in the grid before reporting
 * the page; owner must be set first.
 */
package com.talletia.iptvclient.android.popup;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    EpisodePopupWindow owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        owner.selectedPage = position;
        owner.navAdapter.refresh();

        owner.pageItems = owner.buildPageLabels(owner.selectedPage, owner.items, owner.totalCount);

        owner.gridAdapter.setItems(owner.pageItems);
        owner.gridAdapter.refresh();

        if (owner.listener != null) {
            // The reported page counts from 1, so position 0 sends 1.
            owner.listener.onPageSelected(owner.selectedPage + 1);
        }
    }
}
