/*
 * Click handler that finishes the activity hosting the static page fragment, which closes the
 * whole screen rather than removing only the fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class StaticPageCloseClickListener implements View.OnClickListener {
    final StaticPageFragment fragment;

    StaticPageCloseClickListener(StaticPageFragment staticPageFragment) {
        fragment = staticPageFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
