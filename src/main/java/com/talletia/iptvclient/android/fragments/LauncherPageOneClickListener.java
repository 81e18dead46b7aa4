/*
 * Moves the launcher pager to page index 1 on tap; if the fragment is detached, getActivity
 * returns null and the tap is ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.LauncherPageActivity;

class LauncherPageOneClickListener implements View.OnClickListener {
    final LauncherPageOneFragment fragment;

    LauncherPageOneClickListener(LauncherPageOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherPageActivity activity = (LauncherPageActivity) fragment.getActivity();
        if (activity != null) {
            activity.setCurrentPage(1);
        }
    }
}
