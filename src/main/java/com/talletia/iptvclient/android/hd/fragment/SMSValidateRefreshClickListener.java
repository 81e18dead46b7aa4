/*
 * Each click only asks the owner to update its login button; no request is sent from here.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SMSValidateRefreshClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateRefreshClickListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.updateLoginButton();
    }
}
