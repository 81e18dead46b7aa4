/*
 * A tap on the player closes the channel list, brings up the control bar and hides the full-screen
 * bar while keeping its layout space.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {

    final VOPlayerFragment fragment;

    PlayerClickListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.hideChannelList();
        fragment.showControlBar();
        fragment.fullScreenBar.setVisibility(View.INVISIBLE);
    }

}
