/*
 * Callbacks that ItemRemoveRecyclerView raises for a row tap and for a delete-button press.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.view.View;

public interface SwipeActionListener {
    void onItemSwiped(View v, int position);
    void onDeleteClicked(int position);
}
