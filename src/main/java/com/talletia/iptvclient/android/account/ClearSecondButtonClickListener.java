/*
 * Empties the validation-code field and resets LoginPopup's stored validateCode when its clear
 * icon is clicked.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

class ClearSecondButtonClickListener implements View.OnClickListener {
    final LoginPopup panel;


    ClearSecondButtonClickListener(LoginPopup loginPopup) {
        panel = loginPopup;
    }

    @Override
    public void onClick(View v) {

        panel.validateCodeInput.setText("");
        panel.validateCode = "";
    }
}
