/*
 * Leaves channel-lock edit mode by undoing what ParentalControlModeClick sets up for tab 1,
 * without checking currentTab. It clears confirmPending, restores the normal layout, and takes the
 * channel adapter out of edit mode. It then discards the adapter's selection and reloads the
 * channels before redrawing the list.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class TvChannelsLockDisableClick
    implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    TvChannelsLockDisableClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.confirmPending = false;
        fragment.normalLayout.setVisibility(View.VISIBLE);
        fragment.editLayout.setVisibility(View.INVISIBLE);
        fragment.confirmLayout.setVisibility(View.INVISIBLE);
        TvChannelsLockFragment tvfragment = (TvChannelsLockFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment");
        tvfragment.getAdapter().setEditMode(false);
        // The selection is reset before the reload so that no unconfirmed choice carries over into
        // the refreshed list.
        tvfragment.getAdapter().resetSelection();
        tvfragment.reloadChannels();
        tvfragment.getAdapter().notifyDataSetChanged();
    }
}
