/*
 * Click handler that calls the owner's openMobileWeb with "CustomerFragment", and does nothing
 * while isOperationLimited returns true.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SettingCustomerClickListener implements View.OnClickListener {
    final SettingFragmentHD owner;

    SettingCustomerClickListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.openMobileWeb("CustomerFragment");
    }
}
