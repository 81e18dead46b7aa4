/*
 * Opens the main activity's side menu on tap; the host activity must be a MainActivityNew, or the
 * cast throws ClassCastException.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

class HelpFeedBackOpenMenuListener implements View.OnClickListener {
    final HelpFeedBackFragment fragment;

    HelpFeedBackOpenMenuListener(HelpFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivityNew)fragment.getActivity()).openMenu();
    }
}
