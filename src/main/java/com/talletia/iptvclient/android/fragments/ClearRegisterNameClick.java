/*
 * Click handler that empties the registration fragment's nameEdit field by setting its text to the
 * empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearRegisterNameClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    ClearRegisterNameClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.nameEdit.setText("");
    }
}
