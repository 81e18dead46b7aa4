/*
 * Clears the password field and cached password on a clear-icon tap; the text change lets
 * PasswordTextWatcher hide the icon.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

class PasswordClearListener implements View.OnClickListener
{
    final LoginPopup popup;

    PasswordClearListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.passwordInput.setText("");
        popup.password = "";
    }
}
