/*
 * On confirmation, shows the pressed reminder image on the menu fragment and broadcasts a
 * "com.tv.remindReceive" intent with operation type 1 and the program as a serializable
 * "tv_reminder" extra. The receiver of that action does the actual scheduling. Cancel and text
 * confirmation do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

/** Callback for reminder add confirmation */
class ReminderAddCallback implements MessageDialog.MessageDialogListener {
    final LiveChannelMenuFragmentHD fragment;
    final ProgramItem reminder;

    ReminderAddCallback(LiveChannelMenuFragmentHD fragment, ProgramItem reminder) {
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent("com.tv.remindReceive");
        // The image update is skipped when mPlayImage is null, but the broadcast is still sent.
        if (fragment.mPlayImage != null) {
            Logger.debug("LiveChannelMenuHDFragment", "img is not null");
            fragment.mPlayImage.setImageResource(R.drawable.reminder_press);
        }
        // ReminderCancelCallback sends the same action and extra key with -1, so a receiver tells
        // adding from cancelling only by this value.
        intent.putExtra("reminder_operation_type", 1);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("tv_reminder", reminder);
        intent.putExtras(mBundle);
        fragment.mActivity.sendBroadcast(intent);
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
