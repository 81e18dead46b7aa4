package com.talletia.iptvclient.android.voplayer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

/**
 * Checks the parental PIN for a blocked channel. A match plays the channel the player opened with
 * while it is still held, or switches to the channel, and selects it; a mismatch keeps the dialog
 * open with an error tip.
 */
class PasswordConfirmClickListener implements DialogInterface.OnClickListener {

    final VOPlayerFragment fragment;
    final EditText passwordField;
    final CommonInputDialog dialog;
    final String channelId;
    final int position;

    PasswordConfirmClickListener(VOPlayerFragment fragment, EditText passwordField, CommonInputDialog dialog, String channelId, int position) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
        this.channelId = channelId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        String pinStr = passwordField.getText().toString();
        String cfgPin = fragment.config.getLockPassword();
        if (TextUtils.equals(cfgPin, pinStr)) {
            fragment.hideKeyboard(passwordField, fragment.activity);
            this.dialog.dismiss();
            if (fragment.pinHeld && position == fragment.positionOf(fragment.getArguments().getString("contentcode"))) {
                fragment.playOpenedChannel();
            } else {
                fragment.switchChannel(channelId);
            }
            fragment.channelAdapter.setSelectedIndex(position);
            fragment.channelAdapter.notifyDataSetChanged();
        } else {
            this.dialog.setTipsText(fragment.activity.getResources().getString(R.string.limitpwd_is_wrong));
        }
    }
}
