/*
 * Enters edit mode on the current parental-control tab. Tab 1 shows the edit bar, switches the
 * channel-lock list adapter into edit mode and disables the edit buttons. Tab 2 shows the confirm
 * bar and switches the level list into edit mode. Tab 3 only shows the confirm bar. Any other tab
 * value does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ParentalControlModeClick implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    ParentalControlModeClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.currentTab == 1)
        {
            // TvChannelsLockDisableClick clears this flag again when tab 1 leaves edit mode.
            fragment.confirmPending = true;
            fragment.normalLayout.setVisibility(View.INVISIBLE);
            fragment.editLayout.setVisibility(View.VISIBLE);
            fragment.confirmLayout.setVisibility(View.INVISIBLE);
            TvChannelsLockFragment tvfragment = (TvChannelsLockFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment");
            tvfragment.getAdapter().setEditMode(true);
            tvfragment.getAdapter().notifyDataSetChanged();
            fragment.disableEditButtons();
        } else
        if (fragment.currentTab == 2)
        {
            fragment.normalLayout.setVisibility(View.INVISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.VISIBLE);
            LevelModificationFragment levelfragment = (LevelModificationFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            // The current index is saved before editing so LevelModificationCancelClick can
            // restore it if the user cancels.
            fragment.levelIndex = levelfragment.getLevelIndex();
            levelfragment.setEditMode(true);
            levelfragment.getAdapter().notifyDataSetChanged();
        } else
        if (fragment.currentTab == 3)
        {
            fragment.normalLayout.setVisibility(View.INVISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.VISIBLE);
        }
    }
}
