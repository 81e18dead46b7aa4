/*
 * Click handler that ignores which view was clicked and sends the user to login through
 * TvFragmentNew.gotoLogin.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class FragmentActionClickListener implements View.OnClickListener {

    private final TvFragmentNew fragment;

    FragmentActionClickListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.gotoLogin();
    }
}
