/*
 * Click handler that shows the owner's clear-cache dialog only when hasCache is set; otherwise the
 * click does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SettingSaveClickListener implements View.OnClickListener {
    final SettingFragmentHD owner;

    SettingSaveClickListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.hasCache) {
            owner.showClearCacheDialog();
        }
    }
}
