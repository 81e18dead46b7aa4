/*
 * Confirm handler for the parental-control edit bar, branching on currentTab. On tab 2 it asks the
 * user to confirm the selected level. On tab 3 it submits the new limit password only when the
 * change-password inputs pass validation, then clears those inputs.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.config.ConfigStore;

class ParentalControlConfirmClick
    implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    ParentalControlConfirmClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.currentTab == 2)
        {
            LevelModificationFragment levelfragment = (LevelModificationFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            // Only the exact setting "1" uses the generic confirm dialog; any other value,
            // including a missing setting, opens the level check dialog.
            if ("1".equals(ConfigStore.get("IsShowBlockTitle")))
                fragment.showConfirmDialog("changeLimitLevel", String.valueOf(levelfragment.getSelectedLevel()));
            else
                fragment.showLevelCheckDialog();
        } else
        if (fragment.currentTab == 3)
        {
            ChangePwdFragment changePwdFragment = (ChangePwdFragment)fragment.activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
            if (changePwdFragment.validateInput())
            {
                // getNewPassword is evaluated before clearInputs runs, so the password is captured
                // before the fields are emptied.
                fragment.handleConfirmResult("changeLimitPassword", changePwdFragment.getNewPassword(), "");
                changePwdFragment.clearInputs();
            }
        }
    }
}
