/*
 * Click listener that closes the activity center page by popping its fragment's back stack.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ActivityCenterBackClickListener implements View.OnClickListener {

    final ActivityCenterFragment fragment;

    ActivityCenterBackClickListener(ActivityCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
