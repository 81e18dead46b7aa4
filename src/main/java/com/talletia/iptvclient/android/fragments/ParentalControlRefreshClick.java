/*
 * Click handler whose only action is to open the parental-control fragment's unlock check dialog.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ParentalControlRefreshClick implements View.OnClickListener
{

    final ParentalControlFragment fragment;

    ParentalControlRefreshClick(ParentalControlFragment parentalfragment)
    {
        fragment = parentalfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showUnlockCheckDialog();
    }
}
