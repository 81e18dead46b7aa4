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
            fragment.normalLayout.setVisibility(0);
            fragment.editLayout.setVisibility(4);
            fragment.confirmLayout.setVisibility(4);
            LevelModificationFragment levelModificationFragment = (LevelModificationFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            levelModificationFragment.setLevelIndex(fragment.levelIndex);
            levelModificationFragment.setEditMode(false);
            levelModificationFragment.getAdapter().notifyDataSetChanged();
        } else
        if (fragment.currentTab == 3)
        {
            ChangePwdFragment changePwdFragment = (ChangePwdFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
            changePwdFragment.clearInputs();
            fragment.normalLayout.setVisibility(0);
            fragment.editLayout.setVisibility(4);
            fragment.confirmLayout.setVisibility(4);
        }
    }
}
