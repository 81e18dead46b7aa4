/*
 * Validates the typed nickname and, if it passes, starts an account update. Checks run in this
 * order: empty text, unchanged from userInfo's nickname (which just pops the back stack), allowed
 * characters and a 20-character limit. Each failure shows a toast and stops. On success, the
 * keyboard is hidden, a progress dialog is shown, the AccountUpdateRequest is stored in
 * fragment.profile and NicknameUpdateThread is started with this listener.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.AccountUpdateRequest;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

/**
 * Click listener that validates the nickname and sends the update request.
 */
class NicknameSaveClickListener implements View.OnClickListener {
    final AccountChangeNicknameFragment fragment;

    NicknameSaveClickListener(AccountChangeNicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.nickName = fragment.nicknameEdit.getText().toString();
        if (StringUtils.isEmpty(fragment.nickName)) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_empty, Toast.LENGTH_LONG).show();
            return;
        }

        // The equality check comes before the format checks, so an unchanged name leaves the
        // screen even if it would fail them.
        if (fragment.nickName.equals(fragment.userInfo.getNickname())) {
            fragment.getFragmentManager().popBackStack();
            return;
        }

        if (!fragment.nickName.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]+$")) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_unmatch, Toast.LENGTH_LONG).show();
            return;
        }

        // Length counts UTF-16 chars, so 20 letters pass and 21 fail.
        if (fragment.nickName.length() > 20) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_too_long, Toast.LENGTH_LONG).show();
            return;
        }

        InputMethodManager imm = (InputMethodManager) fragment.nicknameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(fragment.nicknameEdit.getApplicationWindowToken(), 0);
        }
        // The dialog is created once and reused on later saves; it is made cancelable each time
        // before it is shown.
        if (fragment.mProgressDialog == null) {
            fragment.mProgressDialog = ProgressDialog.show(fragment.getActivity(), "",
                    fragment.getResources().getString(R.string.play_activity_play_load_data));
        }
        fragment.mProgressDialog.setCancelable(true);
        fragment.mProgressDialog.show();

        AccountUpdateRequest request = new AccountUpdateRequest();
        request.setAction("1");
        request.setUserId(LoginHelper.encryptStatic("UserID"));
        request.setUserToken(LoginHelper.encryptStatic("UserToken"));
        request.setNickname(fragment.nickName);
        Logger.debug("AccountChangeNicknameFragment", "UserID=" + request.getUserId() + "nickname=" + request.getNickname());
        // Stored on the fragment before NicknameUpdateThread starts; the thread receives this
        // listener, whose fragment field is package-private.
        fragment.profile = request;

        NicknameUpdateThread thread = new NicknameUpdateThread(this);
        thread.start();
    }
}
