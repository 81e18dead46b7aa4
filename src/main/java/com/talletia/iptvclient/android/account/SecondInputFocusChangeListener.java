/*
 * Shows the password clear icon when a view gains focus while the password field holds text;
 * losing focus changes nothing.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SecondInputFocusChangeListener implements View.OnFocusChangeListener {
    final LoginPopup panel;


    SecondInputFocusChangeListener(LoginPopup loginPopup) {
        panel = loginPopup;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            if (!StringUtils.isEmpty(panel.passwordInput.getText().toString())) {

                panel.passwordClearIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
