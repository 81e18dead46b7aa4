/*
 * Click handler that calls the owner's openMobileWeb with "FAQFragment", and does nothing while
 * isOperationLimited returns true.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SettingFaqClickListener implements View.OnClickListener {
    final SettingFragmentHD owner;

    SettingFaqClickListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.openMobileWeb("FAQFragment");
    }
}
