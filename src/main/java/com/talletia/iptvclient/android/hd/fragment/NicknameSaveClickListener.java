/*
 * Validates the nickname typed in AccountChangeNicknameFragmentHD and, when it is new and valid,
 * starts the update on a background thread. Checks run in order: empty, unchanged (just go back),
 * disallowed characters, then longer than 20. A valid nickname hides the keyboard, shows a
 * progress dialog, builds an AccountUpdateRequest, stores it in the fragment's userInfo and starts
 * NicknameSaveThread.
 */
package com.talletia.iptvclient.android.hd.fragment;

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

/** AccountChangeNicknameFragmentHD 保存按钮点击监听器 */
class NicknameSaveClickListener implements View.OnClickListener {

    final AccountChangeNicknameFragmentHD fragment;

    NicknameSaveClickListener(AccountChangeNicknameFragmentHD frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.nickname = fragment.nicknameEdit.getText().toString();
        if (StringUtils.isEmpty(fragment.nickname)) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_empty, Toast.LENGTH_LONG)
                    .show();
        } else if (fragment.nickname.equals(fragment.userManager.getNickname())) {
            fragment.goBack();
        } else if (!fragment.nickname.matches("^[a-zA-Z0-9_\u4E00-\u9FA5]+$")) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_unmatch, Toast.LENGTH_LONG)
                    .show();
        } else if (fragment.nickname.length() > 20) {
            Toast.makeText(fragment.getActivity(), R.string.nickname_too_long, Toast.LENGTH_LONG)
                    .show();
        } else {
            // 隐藏输入法
            InputMethodManager imm =
                    (InputMethodManager) fragment.nicknameEdit.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(fragment.nicknameEdit.getApplicationWindowToken(), 0);
            }

            // The dialog is created once and reused on later saves; setCancelable and show run on
            // every save.
            if (fragment.progressDialog == null) {
                fragment.progressDialog =
                        ProgressDialog.show(fragment.getActivity(), "",
                                fragment.getResources().getString(R.string.play_activity_play_load_data));
            }
            fragment.progressDialog.setCancelable(true);
            fragment.progressDialog.show();

            AccountUpdateRequest request = new AccountUpdateRequest();

            request.setAction("1");
            request.setUserId(LoginHelper.encryptStatic("UserID"));
            request.setUserToken(LoginHelper.encryptStatic("UserToken"));
            request.setNickname(fragment.nickname);

            Logger.info("AccountChangeNicknameFragmentHD",
                    "UserID=" + request.getUserId()
                            + "nickname=" + request.getNickname());

            // Stored on the fragment before the thread starts, so the request is in place when
            // NicknameSaveThread is created with this listener.
            fragment.userInfo = request;

            // 启动线程修改昵称
            new NicknameSaveThread(this).start();
        }
    }
}
