/*
 * Click handler that empties the password-check fragment's confirmPasswordEdit field; the other
 * two password fields are left unchanged.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearNewPasswordClick
    implements View.OnClickListener
{

    final PasswordCheckFragment fragment;

    ClearNewPasswordClick(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.confirmPasswordEdit.setText("");
    }
}
