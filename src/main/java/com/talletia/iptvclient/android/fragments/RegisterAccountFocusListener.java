/*
 * Focus listener for the registration form, and the icon it controls always belongs to nameEdit.
 * When the watched view gains focus, it shows nameClearIcon if nameEdit holds text. When the view
 * loses focus, it runs validateAccount and hides that icon.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class RegisterAccountFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterAccountFocusListener(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (!StringUtils.isEmpty(fragment.nameEdit.getText().toString()))
                fragment.nameClearIcon.setVisibility(View.VISIBLE);
        } else
        {
            fragment.validateAccount();
            fragment.nameClearIcon.setVisibility(View.GONE);
        }
    }
}
