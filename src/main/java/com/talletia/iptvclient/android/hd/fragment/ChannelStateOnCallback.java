/*
 * Confirmation-dialog listener for a program on the live channel menu. Its positive choice calls
 * setReminder on the menu fragment with true; cancel and text confirmation do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

/** Callback that switches the channel state on */
class ChannelStateOnCallback implements MessageDialog.MessageDialogListener {
    final LiveChannelMenuFragmentHD fragment;
    final ProgramItem channel;

    ChannelStateOnCallback(LiveChannelMenuFragmentHD fragment, ProgramItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onPositive() {
        // This is the only effect; ChannelStateOffCallback is identical except that it passes
        // false.
        fragment.setReminder(channel, true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPositiveWithText(String text) {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
