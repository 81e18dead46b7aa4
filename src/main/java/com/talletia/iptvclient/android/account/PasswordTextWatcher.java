/*
 * Keeps the password clear icon in step with the password field's content.
 */
package com.talletia.iptvclient.android.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher
{
    final LoginPopup popup;

    PasswordTextWatcher(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // After each change the icon shows only while text is present; GONE rather than INVISIBLE
        // also frees its layout space.
        if (s.length() > 0)
        {
            popup.passwordClearIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            popup.passwordClearIcon.setVisibility(View.GONE);
        }
    }
}
