/*
 * Handles taps on the left menu of the Mine fragment. Rapid repeat taps are ignored, logged-out
 * users who tap a login-only entry are sent home, and every other tap records the chosen index and
 * reports it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

class MineLeftMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MineLeftMenuFragment fragment;

    MineLeftMenuItemClickListener(MineLeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parentView, final View view, final int index, final long id) {
        if (fragment.isRapidClick()) {
            return;
        }
        // These menu entries are only available to logged-in users
        if ((index == 1) || (index == 2) || (index == 3) || (index == 5) || (index == 6)) {
            if (!fragment.accountManager.isLoggedIn()) {
                fragment.openHome();
                return;
            }
        }

        // The index is stored before the adapter is notified, so the redraw and the listener both
        // see the new selection.
        fragment.selectedIndex = index;
        fragment.adapter.notifyDataSetChanged();
        fragment.listener.onItemSelected(fragment.selectedIndex);
    }
}
