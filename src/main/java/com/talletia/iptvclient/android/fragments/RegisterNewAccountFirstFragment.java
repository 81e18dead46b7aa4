/*
 * First registration step. onCreateView binds the fields and attaches watcher, focus and click
 * helper objects; each helper is given this fragment and calls back into the validate and update
 * methods here. validateAccount and validatePassword show or hide their error texts and, as a side
 * effect, store accountName and password. goToSecondStep therefore passes a password only after
 * validatePassword has succeeded. The next step is stacked over this hidden fragment, so going
 * back returns to the filled form.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Registers a new account, first step: phone number, user name, password twice and the terms
 * accepted. The next step (RegisterNewAccountSecondFragment) sends an SMS code to the phone
 * number and registers the account with it on the user server (IMP).
 */
public class RegisterNewAccountFirstFragment extends SupportFragment {

    final String tag = "RegisterNewAccountFirstFragment";

    EditText accountEdit;
    ImageView clearAccountButton;
    TextView accountErrorText;
    EditText nameEdit;
    ImageView nameClearIcon;
    EditText passwordEdit;
    ImageView clearPasswordButton;
    TextView passwordErrorText;
    EditText confirmEdit;
    TextView confirmErrorText;
    CheckBox agreeCheckBox;
    Button submitButton;

    long lastClickTime;
    /**
     * Set by validateAccount to the trimmed user name, or to the phone number when the name is
     * empty.
     */
    String accountName;
    /**
     * Assigned only when validatePassword passes; null before that, and a later failed check keeps
     * the last valid value.
     */
    String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.regist_new_account_first_fragment, container, false);
        view.setOnClickListener(new EmptyClickListener(this));
        view.findViewById(R.id.btn_back).setOnClickListener(new RegisterBackClick(this));
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.register_title);
        accountEdit = (EditText) view.findViewById(R.id.edt_phonenum);
        accountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        clearAccountButton = (ImageView) view.findViewById(R.id.img_phonenum_clear);
        accountErrorText = (TextView) view.findViewById(R.id.txt_check_phonenum_result);
        nameEdit = (EditText) view.findViewById(R.id.edt_register_name);
        nameClearIcon = (ImageView) view.findViewById(R.id.img_register_name_clear);
        passwordEdit = (EditText) view.findViewById(R.id.edt_new_password);
        clearPasswordButton = (ImageView) view.findViewById(R.id.img_new_password_clear);
        passwordErrorText = (TextView) view.findViewById(R.id.txt_check_newpassword_result);
        confirmEdit = (EditText) view.findViewById(R.id.edt_confirm_new_password);
        confirmErrorText = (TextView) view.findViewById(R.id.txt_check_confirm_newpassword_result);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_register_agree);
        submitButton = (Button) view.findViewById(R.id.btnNext);

        accountEdit.addTextChangedListener(new FirstAccountTextWatcher(this));
        accountEdit.setOnFocusChangeListener(new FirstAccountFocusListener(this));
        clearAccountButton.setOnClickListener(new ClearRegisterAccountClick(this));
        nameEdit.addTextChangedListener(new RegisterFieldWatcher(this));
        nameEdit.setOnFocusChangeListener(new RegisterAccountFocusListener(this));
        nameClearIcon.setOnClickListener(new ClearRegisterNameClick(this));
        passwordEdit.addTextChangedListener(new FirstAccountPasswordWatcher(this));
        passwordEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
        clearPasswordButton.setOnClickListener(new ClearRegisterPasswordClick(this));
        confirmEdit.addTextChangedListener(new RegisterFieldWatcher(this));
        agreeCheckBox.setOnClickListener(new RegisterValidateClick(this));
        submitButton.setOnClickListener(new RegisterSubmitClick(this));
        // Sets the initial button state; with every field empty the button starts disabled with
        // the disabled background.
        updateSubmitState();
        return view;
    }

    /** The phone number is 11 digits; the name, when given, is the account name. */
    final boolean validateAccount() {
        String phone = accountEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        // Exactly 11 ASCII digits after trimming. For example, "1380013800" (10 digits) fails, and
        // "138-0013-8000" fails because of the dashes.
        boolean valid = phone.matches("^[0-9]{11}$");
        accountErrorText.setVisibility(valid ? View.GONE : View.VISIBLE);
        if (!valid) {
            accountErrorText.setText(R.string.register_phone_invalid);
        }
        // Assigned even when the phone is invalid. For example, name "" and phone "13800138000"
        // give accountName "13800138000".
        accountName = StringUtils.isEmpty(name) ? phone : name;
        return valid;
    }

    /** 6 to 16 letters, digits or underscores. */
    final boolean validatePassword() {
        String text = passwordEdit.getText().toString().trim();
        // 0 means no error, otherwise the id of the message to show. The checks run in order:
        // empty, then characters, then length. For example, "ab!" gives password_invalid even
        // though it is also too short, and "abc12" gives password_tip.
        int error = 0;
        if (StringUtils.isEmpty(text)) {
            error = R.string.password_empty;
        } else if (!text.matches("^[a-zA-Z0-9_]*$")) {
            error = R.string.password_invalid;
        } else if (text.length() < 6 || text.length() > 16) {
            error = R.string.password_tip;
        }
        passwordErrorText.setVisibility(error == 0 ? View.GONE : View.VISIBLE);
        if (error != 0) {
            passwordErrorText.setText(error);
        } else {
            password = text;
        }
        return error == 0;
    }

    final boolean validateConfirmPassword() {
        // Compares trimmed texts with TextUtils.equals, so two empty fields count as matching.
        boolean same = TextUtils.equals(confirmEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
        confirmErrorText.setVisibility(same ? View.GONE : View.VISIBLE);
        if (!same) {
            confirmErrorText.setText(R.string.password_unmatch);
        }
        return same;
    }

    /** The submit button is enabled when every field is filled and the terms are accepted. */
    final void updateSubmitState() {
        // Uses raw, untrimmed lengths, so this only gates the button; the validate methods check
        // the content itself.
        boolean ready = accountEdit.length() > 0 && passwordEdit.length() >= 6 && confirmEdit.length() >= 6
                && agreeCheckBox.isChecked();
        submitButton.setEnabled(ready);
        submitButton.setBackgroundResource(ready ? R.drawable.account_btn_normal : R.drawable.account_btn_disable);
    }

    final void updateButtonState() {
        updateSubmitState();
    }

    /** Logs the new account in; the result comes back as a DetailHolder. */
    final void login(String account, String pwd) {
        Logger.debug(tag, "login after register: " + account);
        LoginManager.getInstance().login(account, pwd);
    }

    /** The SMS-code step over this page, with the phone number and the password; back returns here. */
    final void goToSecondStep() {
        RegisterNewAccountSecondFragment second = new RegisterNewAccountSecondFragment();
        Bundle bundle = new Bundle();
        // The phone number is read from the field again rather than from accountName, so a
        // separate user name is not passed on.
        bundle.putString("PhoneNum", accountEdit.getText().toString().trim());
        // Holds whatever the last successful validatePassword stored; it is null if
        // validatePassword has never passed.
        bundle.putString("Password", password);
        second.setArguments(bundle);
        // Adds the second step to this fragment's own container and hides this fragment instead of
        // replacing it, so its input survives. addToBackStack makes back undo both changes and
        // show this step again.
        getFragmentManager().beginTransaction().add(getId(), second).hide(this).addToBackStack(null).commit();
    }
}
