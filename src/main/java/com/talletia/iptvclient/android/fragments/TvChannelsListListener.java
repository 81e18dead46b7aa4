/*
 * Outside-touch handler for the channel message list: it clears focus from the message input and
 * hides both the keyboard and the emotion bar. It always returns false.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.ui.MessageMyListView;

class TvChannelsListListener implements MessageMyListView.OutsideTouchListener {
    final TvChannelsFragment fragment;

    TvChannelsListListener(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public boolean onOutsideTouch(int correct) {
        fragment.messageInput.clearFocus();
        fragment.hideKeyboard();
        fragment.emotionBar.setVisibility(View.GONE);
        return false;
    }
}
