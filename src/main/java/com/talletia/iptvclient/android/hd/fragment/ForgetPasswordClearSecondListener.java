/*
 * Empties fragment.newPasswordEdit on click, which triggers that field's TextWatchers the same way
 * a manual deletion does.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordClearSecondListener implements View.OnClickListener {
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordClearSecondListener(ForgetPasswordFirstFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.newPasswordEdit.setText("");
    }
}
