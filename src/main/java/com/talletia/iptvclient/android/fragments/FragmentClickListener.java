package com.talletia.iptvclient.android.fragments;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {

    private final TvFragmentNew fragment;

    FragmentClickListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; every click goes back.
        fragment.pop();
    }
}
