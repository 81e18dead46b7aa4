/*
 * Handles the back click on the parental-control screen by currentMode: 1 leaves level editing, 2
 * leaves password changing, and any other value does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ParentalControlBackListener implements OnClickListener {

    final ParentalControlFragmentHD parentalControlFragment;

    ParentalControlBackListener(ParentalControlFragmentHD fragment) {
        parentalControlFragment = fragment;
    }

    public void onClick(View view) {
        // In mode 1 the normal layout is shown again and the level fragment is reset to
        // pendingState, the state saved when editing began, so level changes that were never
        // confirmed are dropped.
        if (parentalControlFragment.currentMode == 1) {
            parentalControlFragment.normalLayout.setVisibility(View.VISIBLE);
            parentalControlFragment.editLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.confirmLayout.setVisibility(View.INVISIBLE);

            // This needs a child fragment added under this tag; findFragmentByTag returns null
            // otherwise.
            LevelModificationFragmentHD fragment = (LevelModificationFragmentHD) parentalControlFragment
                    .getChildFragmentManager().findFragmentByTag(
                            "LevelModificationFragment");
            fragment.setLevelState(parentalControlFragment.pendingState);

            // Edit mode is turned off and the adapter notified so the list redraws without the
            // editing controls.
            fragment.setEditMode(false);
            fragment.getAdapter().notifyDataSetChanged();
        } else if (parentalControlFragment.currentMode == 2) {
            ChangePwdFragmentHD fragment = (ChangePwdFragmentHD) parentalControlFragment
                    .getChildFragmentManager().findFragmentByTag(
                            "ChangePwdFragment");

            // Typed passwords are cleared before the layouts switch back, so reopening the form
            // starts empty.
            fragment.clearInputs();

            parentalControlFragment.normalLayout.setVisibility(View.VISIBLE);
            parentalControlFragment.editLayout.setVisibility(View.INVISIBLE);
            parentalControlFragment.confirmLayout.setVisibility(View.INVISIBLE);
        }
    }

}
