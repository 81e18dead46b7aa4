/*
 * Confirmation-dialog listener for a program on the live channel menu. Its positive choice calls
 * setReminder on the menu fragment with false; cancel and text confirmation do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

/** Callback that switches the channel state off */
class ChannelStateOffCallback implements MessageDialog.MessageDialogListener {
    final LiveChannelMenuFragmentHD fragment;
    final ProgramItem channel;

    ChannelStateOffCallback(LiveChannelMenuFragmentHD fragment, ProgramItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onPositive() {
        // This is the only effect; ChannelStateOnCallback is identical except that it passes true.
        fragment.setReminder(channel, false);
    }

    @Override
    public void onPositiveWithText(String text) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
