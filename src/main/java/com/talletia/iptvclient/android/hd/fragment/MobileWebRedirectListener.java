/*
 * Forwards every event raised by the web fragment, with its type and three parameters unchanged,
 * to the mobile web fragment's handleEvent, which decides what each event does.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebRedirectListener implements WebFragment.EventListener {
    final MobileWebFragmentHD fragment;

    MobileWebRedirectListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(String eventType, String param1, String param2, String param3) {
        fragment.handleEvent(eventType, param1, param2, param3);
    }
}
