/*
 * Click handler that empties the password-check fragment's newPasswordEdit field by setting its
 * text to the empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearSecondPasswordClick
    implements View.OnClickListener
{

    final PasswordCheckFragment fragment;

    ClearSecondPasswordClick(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.newPasswordEdit.setText("");
    }
}
