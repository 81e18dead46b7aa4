package com.talletia.iptvclient.android.fragments;

import android.view.View;

class LevelModificationCancelClick
    implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    LevelModificationCancelClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.currentTab == 2)
        {
            fragment.normalLayout.setVisibility(0);
            fragment.editLayout.setVisibility(4);
            fragment.confirmLayout.setVisibility(4);
            LevelModificationFragment levelfragment = (LevelModificationFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            levelfragment.setLevelIndex(fragment.levelIndex);
            levelfragment.setEditMode(false);
            levelfragment.getAdapter().notifyDataSetChanged();
        } else
        if (fragment.currentTab == 3)
        {
            ChangePwdFragment changepwdfragment = (ChangePwdFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
            changepwdfragment.clearInputs();
            fragment.normalLayout.setVisibility(0);
            fragment.editLayout.setVisibility(4);
            fragment.confirmLayout.setVisibility(4);
        }
    }
}
