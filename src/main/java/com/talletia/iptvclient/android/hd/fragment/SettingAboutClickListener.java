/*
 * Click handler that calls the owner's openMobileWeb with "AboutFragmentHD", and does nothing
 * while isOperationLimited returns true.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {
    final SettingFragmentHD owner;

    SettingAboutClickListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.openMobileWeb("AboutFragmentHD");
    }
}
