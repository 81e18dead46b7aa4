/*
 * Asks the host activity, cast to MainActivityHD, to open feedback, with no fast-click guard;
 * getActivity returns null once the fragment is detached.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.MainActivityHD;

class HelpFeedBackMenuListener implements View.OnClickListener {

    final HelpFeedBackFragmentHD fragment;

    HelpFeedBackMenuListener(HelpFeedBackFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivityHD) fragment.getActivity()).openFeedback();
    }
}
