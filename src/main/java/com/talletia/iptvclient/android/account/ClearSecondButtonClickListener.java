package com.talletia.iptvclient.android.account;

import android.view.View;

class ClearSecondButtonClickListener implements View.OnClickListener {
    final LoginPopup panel;


    ClearSecondButtonClickListener(LoginPopup v) {
        panel = v;
    }

    @Override
    public void onClick(View v) {

        panel.validateCodeInput.setText("");
        panel.validateCode = "";
    }
}
