/*
 * Click handler that calls the owner's openVersionUpdate with "AboutFragmentHD", and does nothing
 * while isOperationLimited returns true.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SettingAboutAltClickListener implements View.OnClickListener {
    final SettingFragmentHD owner;

    SettingAboutAltClickListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.openVersionUpdate("AboutFragmentHD");
    }
}
