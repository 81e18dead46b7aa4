/*
 * Closes the mobile web fragment's page as soon as the web fragment reports completion, with no
 * further checks.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebReadyListener implements WebFragment.CompleteListener {
    final MobileWebFragmentHD fragment;

    MobileWebReadyListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.closePage();
    }
}
