/*
 * Shows a three-field form for changing a limit password and checks the entries on demand.
 * onCreateView inflates the layout, binds the three inputs to one shared focus listener and
 * creates the UserSession that the old password is checked against. A caller invokes
 * validateInput, which needs the views to exist, and reads getNewPassword only after it returns
 * true. Either failed check empties all three fields and hides the keyboard.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

public class ChangePwdFragment extends Fragment {


    private LinearLayout oldPwdLayout;
    private EditText oldPwdInput;
    private LinearLayout newPwdLayout;
    private EditText newPwdInput;
    private LinearLayout confirmPwdLayout;
    private EditText confirmPwdInput;

    /**
     * One listener instance, built with this fragment, is shared by all three inputs.
     */
    View.OnFocusChangeListener focusListener = new ChangePwdFocusListener(this);

    private UserSession pwdManager;
    PwdCheckListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_pwd, container, false);
        bindViews(view);
        // validateInput reads this and the bound fields, so it can only run after onCreateView has
        // returned.
        pwdManager = new UserSession(getActivity());

        return view;
    }

    private void bindViews(View view) {
        oldPwdLayout = (LinearLayout) view.findViewById(R.id.lock_changepwd_item1);
        newPwdLayout = (LinearLayout) view.findViewById(R.id.lock_changepwd_item2);
        confirmPwdLayout = (LinearLayout) view.findViewById(R.id.lock_changepwd_item3);
        oldPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item1_input);
        newPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item2_input);
        confirmPwdInput = (EditText) view.findViewById(R.id.lock_changepwd_item3_input);
        oldPwdInput.setOnFocusChangeListener(focusListener);
        newPwdInput.setOnFocusChangeListener(focusListener);
        confirmPwdInput.setOnFocusChangeListener(focusListener);
    }

    public boolean validateInput() {
        // The old password is checked first, so a wrong old password is reported even when the new
        // and confirm entries also differ.
        if (!oldPwdInput.getText().toString().equals(pwdManager.getLimitPassword())) {
            Toast.makeText(getActivity(), getResources().getString(R.string.limitpwd_is_wrong), Toast.LENGTH_LONG).show();
            clearInputs();
            return false;
        }
        // Only equality of the new and confirm entries is checked, so an empty new password typed
        // in both fields passes and getNewPassword returns it.
        if (!newPwdInput.getText().toString().equals(confirmPwdInput.getText().toString())) {
            Toast.makeText(getActivity(), getResources().getString(R.string.confirm_not_same), Toast.LENGTH_LONG).show();
            clearInputs();
            return false;
        }
        return true;
    }

    public void clearInputs() {
        oldPwdInput.setText("");
        newPwdInput.setText("");
        confirmPwdInput.setText("");
        // Turning focusability off and then on again makes each field drop any current focus. The
        // touch-mode flag is restored so the fields can still be tapped afterwards.
        oldPwdInput.setFocusable(false);
        newPwdInput.setFocusable(false);
        confirmPwdInput.setFocusable(false);
        oldPwdInput.setFocusable(true);
        oldPwdInput.setFocusableInTouchMode(true);
        newPwdInput.setFocusable(true);
        newPwdInput.setFocusableInTouchMode(true);
        confirmPwdInput.setFocusable(true);
        confirmPwdInput.setFocusableInTouchMode(true);
        // Each call uses that field's own window token, and each is skipped when no input method
        // is active.
        hideSoftInput(oldPwdInput);
        hideSoftInput(newPwdInput);
        hideSoftInput(confirmPwdInput);
    }

    public String getNewPassword() {
        return newPwdInput.getText().toString();
    }

    public void hideSoftInput(EditText focusTarget) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // Flags value 0 requests plain hiding with no extra conditions.
            imm.hideSoftInputFromWindow(focusTarget.getWindowToken(), 0);
        }
    }

    public void setListener(PwdCheckListener listener) {
        this.listener = listener;
    }

    interface PwdCheckListener {
        void onPasswordChecked();
    }
}
