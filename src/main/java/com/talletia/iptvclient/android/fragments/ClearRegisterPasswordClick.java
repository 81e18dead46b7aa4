/*
 * Click handler that empties the registration fragment's passwordEdit field by setting its text to
 * the empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearRegisterPasswordClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    ClearRegisterPasswordClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.passwordEdit.setText("");
    }
}
