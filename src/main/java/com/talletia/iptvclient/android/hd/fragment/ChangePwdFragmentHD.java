/*
 * Provides a screen for changing the limit password, with old, new and confirm inputs that share
 * one focus listener. checkPassword compares the old entry with the password stored in UserSession
 * and then checks that the new and confirm entries match. On the first failure it shows a toast,
 * empties all three fields and hides the keyboard. After a successful check, callers read the new
 * password through getNewPassword.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

public class ChangePwdFragmentHD extends SupportFragment {
    private LinearLayout                      oldPwdItem;
    private LinearLayout                      newPwdItem;
    private LinearLayout                      confirmPwdItem;

    private EditText                          oldPwdInput;
    private EditText                          newPwdInput;
    private EditText                          confirmPwdInput;

    /**
     * One listener instance is shared by all three input fields and is created with a reference
     * back to this fragment.
     */
    View.OnFocusChangeListener                focusListener = new ChangePwdFocusListener(this);

    private UserSession                       accountHelper;

    PwdErrorListener                          pwdErrorListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_pwd_hd, container, false);
        initViews(rootView);
        // The session is created only here, after the views, so checkPassword must not run before
        // onCreateView has returned.
        accountHelper = new UserSession(this.getActivity());
        return rootView;
    }

    private void initViews(View view) {
        oldPwdItem = (LinearLayout) view.findViewById(R.id.lock_changepwd_item1);
        newPwdItem = (LinearLayout) view.findViewById(R.id.lock_changepwd_item2);
        confirmPwdItem = (LinearLayout) view.findViewById(R.id.lock_changepwd_item3);

        oldPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item1_input);
        newPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item2_input);
        confirmPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item3_input);

        oldPwdInput.setOnFocusChangeListener(focusListener);
        newPwdInput.setOnFocusChangeListener(focusListener);
        confirmPwdInput.setOnFocusChangeListener(focusListener);
    }

    public boolean checkPassword() {
        boolean isSuccess = true;

        String limitPwd = accountHelper.getLimitPassword();
        String oldPwd = oldPwdInput.getText().toString();
        String newPwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();
        // The old password is checked first; the new and confirm pair is compared only when the
        // old one matches, so at most one toast is shown per call.
        if (!oldPwd.equals(limitPwd)) {
            isSuccess = false;
            Toast.makeText(this.getActivity(),
                    this.getResources().getString(R.string.limitpwd_is_wrong), Toast.LENGTH_LONG)
                    .show();
            clearInputs();
        }
        else if (!newPwd.equals(confirmPwd)) {
            isSuccess = false;
            Toast.makeText(this.getActivity(),
                    this.getResources().getString(R.string.confirm_not_same), Toast.LENGTH_LONG)
                    .show();
            clearInputs();
        }
        return isSuccess;
    }

    public void clearInputs() {
        oldPwdInput.setText("");
        newPwdInput.setText("");
        confirmPwdInput.setText("");
        // Switching focusability off for all three fields and then restoring it makes whichever
        // field had focus give it up once its text is cleared.
        oldPwdInput.setFocusable(false);
        newPwdInput.setFocusable(false);
        confirmPwdInput.setFocusable(false);

        oldPwdInput.setFocusable(true);
        oldPwdInput.setFocusableInTouchMode(true);

        newPwdInput.setFocusable(true);
        newPwdInput.setFocusableInTouchMode(true);

        confirmPwdInput.setFocusable(true);
        confirmPwdInput.setFocusableInTouchMode(true);

        hideKeyboard(oldPwdInput);
        hideKeyboard(newPwdInput);
        hideKeyboard(confirmPwdInput);

    }

    /**
     * Returns the raw field text without any check of its own, so it relies on checkPassword
     * having passed first.
     */
    public String getNewPassword() {
        Logger.debug("change password", "read new password");
        return newPwdInput.getText().toString();
    }

    public void hideKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The isActive check skips the call when no input method is in use, and the given field's
        // window token picks the window to hide the keyboard from.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
        }
    }

    interface PwdErrorListener {
        void onPwdError();
    }

    public void setPwdErrorListener(PwdErrorListener listener) {
        pwdErrorListener = listener;
    }
}
