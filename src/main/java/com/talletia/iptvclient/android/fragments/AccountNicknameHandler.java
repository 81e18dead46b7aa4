/*
 * Turns result messages about a nickname change into user feedback by switching on msg.what.
 * Success shows a status toast through the shared ToastMessenger and pops the fragment back stack,
 * so the nickname page closes. Either failure code shows a failure toast instead. Any other
 * message code is ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Handler;
import android.os.Message;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class AccountNicknameHandler extends Handler {

    private static final String TAG = "AccountChangeNicknameFragment";

    final AccountChangeNicknameFragment fragment;

    AccountNicknameHandler(AccountChangeNicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String text;
        switch (msg.what) {
            // nickname changed
            case AccountChangeNicknameFragment.MSG_CHANGE_OK: {
                ToastMessenger.getInstance().showStatus(R.string.nickname_modify_sucess);
                Logger.debug(TAG, "Change user nickname sucess!");
                // The back stack is read when the message is handled, so the fragment must still
                // be attached to a FragmentManager at that time.
                fragment.getFragmentManager().popBackStack();
            }
            break;

            // change failed
            case AccountChangeNicknameFragment.MSG_CHANGE_BAD: {
                ToastMessenger.getInstance().showStatus(R.string.nickname_modify_fail);
            }
            break;

            // change failed on the HTTP level
            case AccountChangeNicknameFragment.MSG_SERVER_ERROR: {
                // The failure text is read from resources when the message is handled. A fixed
                // suffix is appended to it, and the result is shown as plain text rather than by
                // resource id.
                text = fragment.getResources().getString(R.string.nickname_modify_fail);
                text = text + "http code";
                ToastMessenger.getInstance().showText(text);
            }
            break;

            default:
                break;

        }
    }
}
