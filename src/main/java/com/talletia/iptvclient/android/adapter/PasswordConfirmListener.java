/*
 * OK button of the dialog opened by ChannelAdapter.promptPasswordForLock. It compares the typed
 * text with the session's limit password and asks the adapter to add the lock only on a match.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final ChannelAdapter adapter;
    final EditText passwordInput;
    final ChannelItem channel;
    final ChannelAdapter.ViewHolder holder;
    final CommonInputDialog dialog;

    PasswordConfirmListener(ChannelAdapter adapter, EditText passwordInput, ChannelItem channel, ChannelAdapter.ViewHolder holder, CommonInputDialog dialog) {
        this.adapter = adapter;
        this.passwordInput = passwordInput;
        this.channel = channel;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String psw = passwordInput.getText().toString();
        String limitPassword = adapter.limitManager.getLimitPassword();
        // The comparison is exact and case-sensitive. A wrong entry clears the field and shows the
        // error tip, and this handler does not dismiss the dialog, so the user can try again.
        if (!psw.equals(limitPassword)) {
            passwordInput.setText("");
            dialog.setTipsText(adapter.activity.getResources().getString(R.string.limitpwd_is_wrong));
        } else {
            adapter.hideSoftKeyboard(passwordInput);
            // Level "1" takes effect only when IsShowBlockTitle is "1"; otherwise addLock sends
            // "0".
            adapter.addLock(channel, "1", holder);
            dialog.dismiss();
        }
    }
}
