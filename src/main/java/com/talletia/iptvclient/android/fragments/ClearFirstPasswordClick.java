/*
 * Click handler that empties the password-check fragment's oldPasswordEdit field by setting its
 * text to the empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearFirstPasswordClick
    implements View.OnClickListener
{

    final PasswordCheckFragment fragment;

    ClearFirstPasswordClick(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.oldPasswordEdit.setText("");
    }
}
