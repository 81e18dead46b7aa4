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
        fragment.normalLayout.setVisibility(0);
        fragment.editLayout.setVisibility(4);
        fragment.confirmLayout.setVisibility(4);
        TvChannelsLockFragment tvfragment = (TvChannelsLockFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment");
        tvfragment.getAdapter().setEditMode(false);
        tvfragment.getAdapter().resetSelection();
        tvfragment.reloadChannels();
        tvfragment.getAdapter().notifyDataSetChanged();
    }
}
