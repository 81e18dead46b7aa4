/*
 * On each reload of the web page, shows the mobile web fragment's close button, but only when the
 * page was opened from RegistFragment; pages opened from anywhere else leave the button as it is.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebRegistVisibilityListener implements WebFragment.ReloadListener {
    final MobileWebFragmentHD fragment;

    MobileWebRegistVisibilityListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        if (fragment.sourceFragmentName.equals("RegistFragment"))
            fragment.closeButton.setVisibility(View.VISIBLE);
    }
}
