/*
 * Click listener bound to an ITVLiveHomeFragment; its onClick has an empty body, so views it is
 * set on react to clicks with no effect.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;

class HomeClickListener implements View.OnClickListener{

    final ITVLiveHomeFragment fragment;

    HomeClickListener(ITVLiveHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
