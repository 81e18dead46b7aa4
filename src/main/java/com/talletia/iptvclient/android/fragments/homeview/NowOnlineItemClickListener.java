/*
 * Forwards a tap on a HomeNowOnlineColumnView list item to its callback with the entry at that
 * position of items. It does nothing when isRapidClick returns true, no callback is set, or pos is
 * past the list's end.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class NowOnlineItemClickListener implements AdapterView.OnItemClickListener {

    final HomeNowOnlineColumnView owner;

    NowOnlineItemClickListener(HomeNowOnlineColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long nID) {
        if (!owner.isRapidClick()) {
            if ((owner.callback != null) && (owner.items.size() > pos)) {
                owner.callback.onColumnItemSelected(owner.items.get(pos));
            }
        }
    }
}
