/*
 * Handles the confirm button of a channel password dialog by comparing the typed text with the
 * lock password held by the ChannelAdapter's limitManager. On a match, it hides the keyboard, asks
 * the adapter to remove the channel's lock with flag "1" and the row's holder, and closes the
 * dialog. On a mismatch, the dialog stays open, the field is cleared and a wrong-password tip is
 * shown.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordConfirmListener2 implements DialogInterface.OnClickListener {
    final ChannelAdapter adapter;

    final EditText passwordInput;

    final ChannelItem channel;

    final ChannelAdapter.ViewHolder holder;

    final CommonInputDialog dialog;

    PasswordConfirmListener2(final ChannelAdapter adapter, final EditText passwordInput, final ChannelItem channel, final ChannelAdapter.ViewHolder holder,
                             final CommonInputDialog dialog) {
        this.adapter = adapter;
        this.passwordInput = passwordInput;
        this.channel = channel;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // String.equals makes the match exact and case-sensitive.
        if (this.passwordInput.getText().toString().equals(this.adapter.limitManager.getLockPassword())) {
            this.adapter.hideSoftKeyboard(this.passwordInput);
            this.adapter.removeLock(this.channel, "1", this.holder);
            this.dialog.dismiss();
        } else {
            this.passwordInput.setText("");
            this.dialog.setTipsText(this.adapter.activity.getResources().getString(R.string.limitpwd_is_wrong));
        }
    }
}
