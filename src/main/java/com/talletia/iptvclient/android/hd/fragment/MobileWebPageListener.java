/*
 * Receives JavaScript calls from the mobile web fragment's page and ignores them, leaving both
 * string arguments unused.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebPageListener implements WebFragment.JsCallListener {
    final MobileWebFragmentHD fragment;

    MobileWebPageListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsCall(final String first, final String second) {
    }
}
