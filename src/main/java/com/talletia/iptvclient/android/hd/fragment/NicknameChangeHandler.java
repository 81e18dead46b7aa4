/*
 * Handles nickname-change result messages on the handler's thread, with the message's what code
 * choosing the outcome. Code 0 shows a success toast, calls the owning fragment's
 * onNicknameChanged and then posts a NicknameChangedEvent on the default EventBus. Codes 1 and 2
 * only show a failure message, built from a string resource in both cases, and any other code is
 * ignored.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Handler;
import android.os.Message;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.event.NicknameChangedEvent;

import org.greenrobot.eventbus.EventBus;

class NicknameChangeHandler extends Handler {
    final AccountChangeNicknameFragmentHD owner;

    NicknameChangeHandler(AccountChangeNicknameFragmentHD fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message m) {
        switch (m.what) {
            case 0:
                ToastMessenger.getInstance().showStatus(R.string.nickname_modify_sucess);
                Logger.log("AccountChangeNicknameFragmentHD", "Change user nickname sucess!");
                owner.onNicknameChanged();
                EventBus.getDefault().post(new NicknameChangedEvent());
                return;
            case 1:
                ToastMessenger.getInstance().showStatus(R.string.nickname_modify_fail);
                return;
            case 2:
                String failText = owner.getResources().getString(R.string.nickname_modify_fail) + "http code";
                ToastMessenger.getInstance().showText(failText);
                return;
            default:
        }
    }
}
