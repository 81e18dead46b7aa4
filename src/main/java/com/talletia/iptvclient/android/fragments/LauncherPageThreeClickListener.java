/*
 * Leaves the launcher pages by starting MainActivityNew, passing the fragment's video ID as the
 * "pcode" extra only when it is non-empty. It then finishes the launcher activity so back does not
 * return to it.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Intent;
import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;

class LauncherPageThreeClickListener implements View.OnClickListener {
    final LauncherPageThreeFragment fragment;

    LauncherPageThreeClickListener(LauncherPageThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("LauncherPageThreeFragment", "start MainActivityNew  else");
        Intent intent = new Intent(fragment.activity, MainActivityNew.class);
        if (!StringUtils.isEmpty(fragment.videoId)) {
            intent.putExtra("pcode", fragment.videoId);
        }
        fragment.activity.startActivity(intent);
        fragment.activity.finish();
    }
}
