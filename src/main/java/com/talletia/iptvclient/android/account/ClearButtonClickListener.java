/*
 * Empties the username field and resets LoginPopup's stored username when the clear icon is
 * clicked.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

class ClearButtonClickListener implements View.OnClickListener {
    final LoginPopup panel;

    ClearButtonClickListener(LoginPopup loginPopup) {

        panel = loginPopup;

    }

    @Override
    public void onClick(View v) {

        panel.usernameInput.setText("");
        panel.username = "";
    }
}
