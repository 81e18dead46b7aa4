/*
 * Cancel handler for the parental-control edit bar, branching on currentTab. On tab 2 it restores
 * the normal layout, resets the level list to the saved levelIndex, leaves edit mode and redraws
 * the list. On tab 3 it clears the change-password inputs and restores the normal layout. Any
 * other tab value does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class LevelModificationCancelClick
    implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    LevelModificationCancelClick(ParentalControlFragment parentalFragment)
    {
        fragment = parentalFragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.currentTab == 2)
        {
            fragment.normalLayout.setVisibility(View.VISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.INVISIBLE);
            LevelModificationFragment levelModificationFragment = (LevelModificationFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            // ParentalControlModeClick saved levelIndex when editing began, so restoring it here
            // discards the unconfirmed selection.
            levelModificationFragment.setLevelIndex(fragment.levelIndex);
            levelModificationFragment.setEditMode(false);
            // The list must be redrawn for its rows to show the restored level and the normal,
            // non-edit state.
            levelModificationFragment.getAdapter().notifyDataSetChanged();
        } else
        if (fragment.currentTab == 3)
        {
            ChangePwdFragment changePwdFragment = (ChangePwdFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
            changePwdFragment.clearInputs();
            fragment.normalLayout.setVisibility(View.VISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.INVISIBLE);
        }
    }
}
