/*
 * Handles a delete-button click for ItemRemoveRecyclerView. It reports the row position saved at
 * touch-down, then snaps the row shut without animation and resets its swipe state to 0.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ItemRemoveRecyclerView removeView;
    DeleteClickListener(ItemRemoveRecyclerView v) {
        removeView = v;
    }

    @Override
    public void onClick(View v) {
        removeView.swipeListener.onDeleteClicked(removeView.itemPosition);
        removeView.itemContent.scrollTo(0, 0);
        removeView.swipeState = 0;
    }
}
