/*
 * Lock-title click handler: when the IsShowBlockTitle setting is "1" it opens a generic confirm
 * dialog for the "lock" action with an empty value; any other value opens the lock check dialog.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.config.ConfigStore;

class ParentalControlLockTitleClick implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    ParentalControlLockTitleClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        if ("1".equals(ConfigStore.get("IsShowBlockTitle")))
            fragment.showConfirmDialog("lock", "");
        else
            fragment.showLockCheckDialog();
    }
}
