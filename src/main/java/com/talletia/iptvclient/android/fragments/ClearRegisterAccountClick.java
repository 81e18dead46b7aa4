/*
 * Click handler that empties the registration fragment's accountEdit field by setting its text to
 * the empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearRegisterAccountClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    ClearRegisterAccountClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.accountEdit.setText("");
    }
}
