/*
 * Switches the parental-control screen to its confirm layout for the current mode; any mode other
 * than 1 or 2 does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ParentalControlTabListener implements OnClickListener {

    final ParentalControlFragmentHD parentalControlFragment;

    ParentalControlTabListener(ParentalControlFragmentHD fragment) {
        parentalControlFragment = fragment;
    }

    public void onClick(View v) {
        // In mode 1 the normal and edit layouts are hidden and the confirm layout is shown.
        if (parentalControlFragment.currentMode == 1) {
            parentalControlFragment.normalLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.editLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.confirmLayout.setVisibility(View.VISIBLE);
            LevelModificationFragmentHD fragment = (LevelModificationFragmentHD) parentalControlFragment
                    .getChildFragmentManager().findFragmentByTag(
                            "LevelModificationFragment");
            // The level fragment's current state is saved to pendingState before edit mode is
            // switched on, so the back handler can restore it if the user leaves without
            // confirming.
            parentalControlFragment.pendingState = fragment.getLevelState();
            fragment.setEditMode(true);
            fragment.getAdapter().notifyDataSetChanged();
        } else if (parentalControlFragment.currentMode == 2) {
            parentalControlFragment.normalLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.editLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.confirmLayout.setVisibility(View.VISIBLE);
        }
    }

}
