/*
 * Shows the username clear icon when the field gains focus with text in it; losing focus or an
 * empty field leaves the icon's visibility unchanged.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class UsernameFocusListener implements View.OnFocusChangeListener
{
    final LoginPopup popup;

    UsernameFocusListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (!StringUtils.isEmpty(popup.usernameInput.getText().toString()))
            {
                popup.usernameClearIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
