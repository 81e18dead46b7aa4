/*
 * Click listener for the registration fragment whose onClick has no body, so a view using it
 * becomes clickable but every click is ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class EmptyClickListener
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    EmptyClickListener(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
