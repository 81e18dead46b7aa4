/*
 * Moves the launcher pager to page index 2 on tap; if the fragment is detached, getActivity
 * returns null and the tap is ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.LauncherPageActivity;

class LauncherPageTwoClickListener implements View.OnClickListener {
    final LauncherPageTwoFragment fragment;

    LauncherPageTwoClickListener(LauncherPageTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherPageActivity activity = (LauncherPageActivity) fragment.getActivity();
        if (activity != null) {
            activity.setCurrentPage(2);
        }
    }
}
