/*
 * First registration step, where the user enters a phone number and a password twice and accepts
 * the terms toggle. After inflating and styling the views, the next button starts disabled and
 * listener objects, each holding this fragment, are attached to the fields, buttons and toggle.
 * updateNextButton re-reads and trims the three fields into cached strings and enables next from
 * length, non-emptiness and the toggle alone. isPhoneValid, checkNewPassword and
 * checkConfirmPassword judge those cached strings and show or hide the error labels, so
 * updateNextButton must have run first. goToSecondStep passes the phone number and password to
 * RegisterNewAccountSecondFragmentHD, and openServiceAgreement opens the agreement page in
 * MobileWebFragmentHD.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 注册账号第一个界面，输入手机号和密码
 */
public class RegisterNewAccountFirstFragmentHD extends SupportFragment {

    private RelativeLayout titleLayout;

    // 标题栏
    private Button backButton;
    private TextView titleText;

    // 注册账号界面
    private LinearLayout registerLayout;
    private TextView phoneNumHeadText;
    private TextView phoneNumText;
    /**
     * Package-private fields like this one can be reached from the listener classes in this
     * package that receive the fragment.
     */
    EditText phoneNumEdit;
    ImageView phoneClearImage;

    // 输入密码
    TextView newPasswordResultText;
    TextView confirmPasswordResultText;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    ImageView newPasswordClearImage;
    ImageView confirmPasswordClearImage;

    private TextView phoneResultText;
    ToggleButton rememberToggle;
    private TextView termsText;
    private LinearLayout rememberLayout;

    private Button nextButton;
    /**
     * Cached trimmed texts are set only by updateNextButton and read by the check methods; they
     * stay null until the first update.
     */
    private String newPassword;
    private String confirmPassword;
    private String phoneNum;
    /**
     * Set in onAttach and used for resources in disableNextButton and updateNextButton.
     */
    private Activity activity;

    /**
     * on create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreateview
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters declared on the layout's root element
        // are not resolved against a parent.
        View v = inflater.inflate(R.layout.regist_new_account_fragment_hd, null);

        bindViews(v);

        return v;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化各个控件
     * 
     * @param v view
     */

    private void bindViews(View v) {
        titleLayout = (RelativeLayout) v.findViewById(R.id.title_rlayout);

        // 标题栏
        backButton = (Button) v.findViewById(R.id.btn_back);
        titleText = (TextView) v.findViewById(R.id.title_txt);

        registerLayout = (LinearLayout) v.findViewById(R.id.ll_registaccount);
        phoneNumHeadText = (TextView) v.findViewById(R.id.txt_phonenumhead);
        phoneNumText = (TextView) v.findViewById(R.id.txt_phonenum);
        phoneNumEdit = (EditText) v.findViewById(R.id.edt_phonenum);
        phoneClearImage = (ImageView) v.findViewById(R.id.img_phonenum_clear);
        nextButton = (Button) v.findViewById(R.id.btnNext);

        newPasswordEdit = (EditText) v.findViewById(R.id.edt_new_password);
        confirmPasswordEdit = (EditText) v.findViewById(R.id.edt_confirm_new_password);

        // Both password fields show masked characters.
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        newPasswordClearImage = (ImageView) v.findViewById(R.id.img_new_password_clear);
        confirmPasswordClearImage = (ImageView) v.findViewById(R.id.img_confirm_new_password_clear);
        phoneResultText = (TextView) v.findViewById(R.id.txt_check_phonenum_result);
        newPasswordResultText = (TextView) v.findViewById(R.id.txt_check_newpassword_result);
        confirmPasswordResultText = (TextView) v.findViewById(R.id.txt_check_confirm_newpassword_result);
        rememberToggle = (ToggleButton) v.findViewById(R.id.tg_remember);
        termsText = (TextView) v.findViewById(R.id.txt_terms);
        ViewStyler.apply(rememberToggle);
        ViewStyler.apply(newPasswordResultText);
        ViewStyler.apply(confirmPasswordResultText);
        ViewStyler.apply(phoneResultText);
        ViewStyler.apply(backButton);
        ViewStyler.apply(newPasswordEdit);
        ViewStyler.apply(confirmPasswordEdit);
        ViewStyler.apply(newPasswordClearImage);
        ViewStyler.apply(confirmPasswordClearImage);

        ViewStyler.apply(v.findViewById(R.id.ll_password));
        ViewStyler.apply(v.findViewById(R.id.ll_confirm_password));
        ViewStyler.apply(v.findViewById(R.id.txt_newpassword));
        ViewStyler.apply(v.findViewById(R.id.txt_confirm_newpassword));
        ViewStyler.apply(titleLayout);
        ViewStyler.apply(titleText);
        ViewStyler.apply(registerLayout);
        ViewStyler.apply(phoneNumHeadText);
        ViewStyler.apply(phoneNumText);
        ViewStyler.apply(phoneNumEdit);
        ViewStyler.apply(phoneClearImage);

        ViewStyler.apply(nextButton);

        rememberLayout = (LinearLayout) v.findViewById(R.id.ll_remember);
        ViewStyler.apply(rememberLayout);
        ViewStyler.apply(termsText);
        ViewStyler.apply(v.findViewById(R.id.txt_agreement));

        // The terms toggle starts checked, so it does not block the next button at first, and the
        // phone field gets a phone keypad.
        titleText.setText(getResources().getString(R.string.phonenum_regist));
        rememberToggle.setChecked(true);
        phoneNumEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // disableNextButton uses activity, which onAttach has already set by now. Listeners are
        // bound only after the button is disabled.
        disableNextButton();
        bindListeners();
    }

    private void disableNextButton() {
        nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
        nextButton.setEnabled(false);
    }

    /**
     * Reads the edit fields directly instead of the cached strings, and passes them under the keys
     * "PhoneNum" and "Password".
     */
    final void goToSecondStep() {
        RegisterNewAccountSecondFragmentHD newFragment = new RegisterNewAccountSecondFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("PhoneNum", phoneNumEdit.getText().toString().trim());
        bundle.putString("Password", newPasswordEdit.getText().toString().trim());
        newFragment.setArguments(bundle);
        startFragment(newFragment);
    }

    /**
     * 监听各个控件，包括下一步，清空数值的按钮，返回，也包括服务协议的监听
     */
    private void bindListeners() {
        phoneNumEdit.setOnFocusChangeListener(new RegisterAccountFocusListener(this));
        phoneNumEdit.addTextChangedListener(new RegisterSecondTextWatcher(this));
        phoneNumEdit.setOnTouchListener(new RegisterAccountTouchListener(this));
        phoneClearImage.setOnClickListener(new RegisterAccountClearListener(this));
        backButton.setOnClickListener(new RegisterAccountNextListener(this));
        nextButton.setOnClickListener(new RegisterSubmitListener(this));
        newPasswordEdit.setOnFocusChangeListener(new RegisterFirstFocusListener(this));
        newPasswordEdit.setOnTouchListener(new RegisterFirstTouchListener(this));
        newPasswordEdit.addTextChangedListener(new RegisterFirstTextWatcher2(this));
        confirmPasswordEdit.setOnFocusChangeListener(new RegisterFocusLostListener(this));
        confirmPasswordEdit.setOnTouchListener(new RegisterPasswordTouchListener(this));
        confirmPasswordEdit.addTextChangedListener(new RegisterFirstTextWatcher(this));
        newPasswordClearImage.setOnClickListener(new RegisterFieldClearListener(this));
        confirmPasswordClearImage.setOnClickListener(new RegisterSecondFieldClearListener(this));
        rememberToggle.setOnClickListener(new RegisterRefreshListener(this));
        termsText.setOnClickListener(new RegisterPasswordNextListener(this));
    }

    final void openServiceAgreement() {
        MobileWebFragmentHD rightFragment = new MobileWebFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentName", "ServiceAgreementFragment");
        bundle.putBoolean("ShowBackButton", true);
        rightFragment.setArguments(bundle);
        startFragment(rightFragment);
    }

    /**
     * The gate checks only that each password is 6 to 16 characters, the phone number is non-empty
     * and the toggle is on; matching and format are left to the check methods. For example,
     * "abc123" and "abc124" with phone "1" and the toggle checked enable the button.
     */
    protected void updateNextButton() {
        newPassword = newPasswordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();

        phoneNum = phoneNumEdit.getText().toString().trim();
        if (newPassword.length() >= 6 && newPassword.length() <= 16 && confirmPassword.length() >= 6
                && confirmPassword.length() <= 16 && !StringUtils.isEmpty(phoneNum) && rememberToggle.isChecked()) {
            nextButton.setEnabled(true);
            // White is taken from the pickerview library's resources, not this app's R.
            nextButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        } else {
            nextButton.setEnabled(false);
            nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        }

    }

    /**
     * The cached number must be all digits and exactly 11 long. The pattern alone would accept an
     * empty string; the isEmpty test rules that out. For example, "1381234567" has 10 digits, so
     * the error label is shown.
     */
    final boolean isPhoneValid() {
        boolean phoneValid = false;
        if (!StringUtils.isEmpty(phoneNum) && phoneNum.matches("^[0-9]*$") && phoneNum.length() == 11) {
            phoneValid = true;
            phoneResultText.setVisibility(View.GONE);
        }
        else {
            phoneResultText.setVisibility(View.VISIBLE);
        }

        return phoneValid;
    }

    /**
     * Checks run in order (empty, then allowed characters, then length), and the first failure
     * picks the message. "abc" gives password_tip, while "abc-12345" gives password_invalid
     * because "-" is outside [a-zA-Z0-9_].
     */
    final boolean checkNewPassword() {
        boolean newPasswordValid = false;
        if (!StringUtils.isEmpty(newPassword)) {
            if (newPassword.matches("^[a-zA-Z0-9_]*$")) {
                if (newPassword.length() >= 6 && newPassword.length() <= 16) {
                    newPasswordValid = true;
                    newPasswordResultText.setVisibility(View.GONE);
                } else {
                    newPasswordResultText.setVisibility(View.VISIBLE);
                    newPasswordResultText.setText(getResources().getString(R.string.password_tip));
                }
            } else {
                newPasswordResultText.setVisibility(View.VISIBLE);
                newPasswordResultText.setText(R.string.password_invalid);
            }
        } else {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(getResources().getString(R.string.password_empty));
        }
        return newPasswordValid;
    }

    /**
     * Same order as checkNewPassword, with a final match against the cached new password. "abcdef"
     * against "abcdeg" passes every earlier test and gives password_unmatch.
     */
    final boolean checkConfirmPassword() {
        boolean confirmPasswordValid = false;
        if (!StringUtils.isEmpty(confirmPassword)) {
            if (confirmPassword.matches("^[a-zA-Z0-9_]*$")) {
                if (confirmPassword.length() >= 6 && confirmPassword.length() <= 16) {
                    if (confirmPassword.equals(newPassword)) {
                        confirmPasswordValid = true;
                        confirmPasswordResultText.setVisibility(View.GONE);
                    } else {
                        confirmPasswordResultText.setVisibility(View.VISIBLE);
                        confirmPasswordResultText.setText(getResources().getString(R.string.password_unmatch));
                    }
                } else {
                    confirmPasswordResultText.setVisibility(View.VISIBLE);
                    confirmPasswordResultText.setText(getResources().getString(R.string.password_tip));
                }
            } else {
                confirmPasswordResultText.setVisibility(View.VISIBLE);
                confirmPasswordResultText.setText(getResources().getString(R.string.password_invalid));
            }
        } else {
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(getResources().getString(R.string.password_empty));
        }

        return confirmPasswordValid;
    }

}
