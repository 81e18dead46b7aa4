/*
 * A password-reset screen that collects a phone number, an SMS validation code, a new password and
 * its confirmation. Android calls onAttach, onCreate, onCreateView and onActivityCreated in that
 * order. They store the activity, build the UserSession, bind and style the views, prefill the
 * phone number, and then attach listener objects that each receive this fragment. The fragment's
 * fields are the state those listeners share. updateNextButtonState copies the trimmed text of all
 * four inputs into string fields, and the check methods validate those copies rather than the live
 * text. ValidateCodeTimer shows a countdown on the request-code button and restores it when time
 * runs out.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 忘记密码第1个Fragment：获取密码
 *
 */
public class ForgetPasswordFirstFragmentHD extends SupportFragment {

    private RelativeLayout titleLayout;
    private Button backButton;
    private TextView titleText;
    private Button nextButton;
    /**
     * Left package-private, unlike most views here, so classes in the same package can reach it.
     * That includes the listeners built in setListeners, which hold a reference to this fragment.
     */
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    /**
     * Trimmed copy of the confirmation box, set only by updateNextButtonState and compared in
     * checkConfirmPassword; null until that method first runs.
     */
    private String confirmPassword;
    /**
     * Trimmed copy of the new-password box, refreshed only by updateNextButtonState. Both password
     * checks read this copy, so they see the text as of the last refresh.
     */
    String newPassword;
    ImageView newPasswordClearImage;
    ImageView confirmPasswordClearImage;
    TextView newPasswordResultText;
    TextView confirmPasswordResultText;
    private LinearLayout llForgetPassword;
    private TextView phoneNumberHeadText; // 手机号码前缀文本框
    private TextView phoneNumberText; // 手机号码后缀文本框
    EditText phoneNumberEdit; // 手机号码框
    ImageView phoneNumberClearImage; // 手机号码删除图标
    private EditText validateCodeEdit; // 验证码框
    private ImageView validateCodeClearImage; // 验证码删除图标
    private Button requestCodeButton; // 请求验证码按钮

    private TextView phoneCheckResultText; // 手机号码校验结果
    private TextView validateCodeResultText; // 验证码校验结果

    /**
     * Created once in initData; onDestroy cancels it so no tick or finish callback touches the
     * button after the fragment is gone.
     */
    ValidateCodeTimer countDownTimer; // 倒计时定时器
    /**
     * Trimmed snapshot taken by updateNextButtonState and validated by checkPhoneNumber.
     */
    String phoneNumber; // 手机号码
    String validateCode; // 验证码

    /**
     * Built in onCreate; initData compares its user name with the configured guest name before
     * prefilling the phone number.
     */
    UserSession userManager;

    String TAG = "ForgetPasswordFirstFragmentHD";

    /**
     * Stored in onAttach. Every resource lookup in this class goes through it, so it must be set
     * before the views are initialised.
     */
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stored in onAttach is already available, because a fragment is attached
        // before onCreate runs.
        userManager = new UserSession(this.activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container. initViews must finish here because initData later uses these views.
        View view = inflater.inflate(R.layout.forget_password_first_fragment_hd, null);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();

        super.onDestroy();
    }

    /**
     * Binds every view, masks both password boxes, applies ViewStyler to each control, and sets
     * the title text and the phone keyboard type.
     */
    private void initViews(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
        backButton = (Button) view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        newPasswordEdit = (EditText) view.findViewById(R.id.edt_new_password);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.edt_confirm_new_password);
        // Each password box gets its own transformation, so typed characters are shown as dots
        // instead of plain text.
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordClearImage = (ImageView) view.findViewById(R.id.img_new_password_clear);
        confirmPasswordClearImage = (ImageView) view.findViewById(R.id.img_confirm_new_password_clear);
        newPasswordResultText = (TextView) view.findViewById(R.id.txt_check_newpassword_result);
        confirmPasswordResultText = (TextView) view.findViewById(R.id.txt_check_confirm_newpassword_result);

        llForgetPassword = (LinearLayout) view.findViewById(R.id.ll_forgetpassword);
        phoneNumberHeadText = (TextView) view.findViewById(R.id.txt_phonenumhead);
        phoneNumberText = (TextView) view.findViewById(R.id.txt_phonenum);
        phoneNumberEdit = (EditText) view.findViewById(R.id.edt_phonenum);
        phoneNumberClearImage = (ImageView) view.findViewById(R.id.img_phonenum_clear);
        requestCodeButton = (Button) view.findViewById(R.id.button_request);
        validateCodeEdit = (EditText) view.findViewById(R.id.edt_validate_code);
        validateCodeClearImage = (ImageView) view.findViewById(R.id.img_validatecode_clear);
        nextButton = (Button) view.findViewById(R.id.btnNext);
        phoneCheckResultText = (TextView) view.findViewById(R.id.txt_check_phonenum_result);
        validateCodeResultText = (TextView) view.findViewById(R.id.txt_check_validatecode_result);

        ViewStyler.style(newPasswordResultText);
        ViewStyler.style(confirmPasswordResultText);
        ViewStyler.style(validateCodeResultText);
        ViewStyler.style(phoneCheckResultText);
        ViewStyler.style(backButton);
        ViewStyler.style(newPasswordEdit);
        ViewStyler.style(confirmPasswordEdit);
        ViewStyler.style(newPasswordClearImage);
        ViewStyler.style(confirmPasswordClearImage);

        ViewStyler.style(view.findViewById(R.id.txt_newpassword));
        ViewStyler.style(view.findViewById(R.id.txt_confirm_newpassword));

        ViewStyler.style(titleLayout);
        ViewStyler.style(titleText);

        ViewStyler.style(llForgetPassword);
        ViewStyler.style(phoneNumberHeadText);
        ViewStyler.style(phoneNumberText);
        ViewStyler.style(phoneNumberEdit);
        ViewStyler.style(phoneNumberClearImage);
        ViewStyler.style(requestCodeButton);
        ViewStyler.style(validateCodeEdit);
        ViewStyler.style(validateCodeClearImage);
        ViewStyler.style(nextButton);

        titleText.setText(activity.getResources().getString(R.string.reset_password));
        // TYPE_CLASS_PHONE asks the soft keyboard for a phone-number keypad.
        phoneNumberEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        nextButton.clearFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before setListeners, so the phone number it prefills with setText does not
        // reach the text watcher, which is attached only afterwards.
        initData();
        setListeners();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the lifetime of the fragment and used by all later resource lookups, including
        // those in the timer callbacks.
        this.activity = activity;
    }

    private void initData() {
        // 这个倒计时总共60s,每次间隔是200ms
        if (countDownTimer == null) {
            // The null check keeps an existing timer if this runs again on the same instance.
            // 60000 ms total with a tick every 200 ms, and it is not started here.
            countDownTimer = new ValidateCodeTimer(60000, 200);
        }
        // The next button starts disabled; only updateNextButtonState can enable it, once every
        // field passes its length and emptiness rules.
        nextButton.setEnabled(false);
        nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));

        // Reads the LoginName argument, so the fragment must be created with arguments. A
        // non-empty LoginName is used as-is. Otherwise a non-guest user gets
        // LoginHelper.encryptStatic("UserID") when it is non-empty, or an empty box, and a guest
        // leaves the box untouched.
        String loginName = getArguments().getString("LoginName");
        // 手机号码处理
        if (StringUtils.isEmpty(loginName)) {
            if (!userManager.getUserName().equals(ConfigStore.getString("GuestName"))) {
                if (!StringUtils.isEmpty(LoginHelper.encryptStatic("UserID"))) {
                    phoneNumberEdit.setText(LoginHelper.encryptStatic("UserID"));
                } else {
                    phoneNumberEdit.setText("");
                }
            }
        } else {
            phoneNumberEdit.setText(loginName);
        }

        // The clear icon is only ever switched on here; with an empty box it keeps whatever
        // visibility the layout gave it.
        if (!StringUtils.isEmpty(phoneNumberEdit.getText().toString())) { // 填充了手机号码，则显示删除
            phoneNumberClearImage.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        // 手机号码输入框焦点监听
        phoneNumberEdit.setOnFocusChangeListener(new ForgetPasswordFocusListener(this));

        // 手机号码输入框输入监听
        phoneNumberEdit.addTextChangedListener(new ForgetPasswordPasswordWatcher(this));

        // 手机号码删除标志
        phoneNumberClearImage.setOnClickListener(new ForgetPasswordClearFirstListener(this));

        // 返回按钮监听
        backButton.setOnClickListener(new ForgetPasswordCancelListener(this));

        // 验证码按钮监听
        requestCodeButton.setOnClickListener(new SmsCodeRequestListener(this));

        // 验证码框监听
        validateCodeEdit.setOnFocusChangeListener(new ForgetPasswordFocusCheckListener(this));

        // 验证码监听
        validateCodeEdit.addTextChangedListener(new ForgetPasswordRefreshWatcher(this));

        // 下一步按钮监听
        nextButton.setOnClickListener(new ResetPasswordSubmitListener(this));

        // 新密码输入框监听
        newPasswordEdit.setOnFocusChangeListener(new ForgetPasswordFocusVerifyListener(this));

        // 新密码输入框监听
        newPasswordEdit.addTextChangedListener(new ForgetPasswordAccountWatcher(this));

        // 确认密码输入框监听
        confirmPasswordEdit.setOnFocusChangeListener(new ForgetPasswordFocusValidateListener(this));

        // 确认密码输入框监听
        confirmPasswordEdit.addTextChangedListener(new ForgetPasswordCodeWatcher(this));

        // 新密码删除标志
        newPasswordClearImage.setOnClickListener(new ForgetPasswordClearSecondListener(this));

        // 确认密码删除标志
        confirmPasswordClearImage.setOnClickListener(new ForgetPasswordClearThirdListener(this));

    }

    // 获取验证码重试倒计时（60秒）
    class ValidateCodeTimer extends CountDownTimer {

        /**
         * Passes the total duration and tick interval straight to CountDownTimer; initData
         * supplies 60000 and 200.
         */
        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计时结束，恢复请求验证码按钮状态，请求验证码按钮恢复可以点击
            // On expiry, restores the button's label, clickability, normal background and white
            // text, undoing every change onTick made.
            requestCodeButton.setText(activity.getResources().getString(R.string.login_get_validatecode));
            requestCodeButton.setClickable(true);
            requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            requestCodeButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called every 200 ms, and each call disables the button again and redraws the label.
            // Integer division makes the seconds value change only once per second: 59800 ms and
            // 59000 ms both show 59, so the same number is written about five times.
            requestCodeButton.setClickable(false);
            String tip = String.format(activity.getResources().getString(R.string.count_down_clock_tip),
                    millisUntilFinished / 1000); // 计时中，请求验证码按钮显示倒计时（xx秒），请求验证码按钮不能点击
            requestCodeButton.setText(tip);
            requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestCodeButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));
        }

    }

    /**
     * 当手机号码，新密码，确认密码，验证码都填写上后，设置提交按钮可以点击，若有一个按钮没填写，则提交按钮不能点击
     *
     */
    protected void updateNextButtonState() {
        // 获取填写信息
        newPassword = newPasswordEdit.getText().toString().trim();
        // These snapshots feed both the enable rule below and the later check methods, so this
        // should run before any check to keep them current.
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        phoneNumber = phoneNumberEdit.getText().toString().trim();
        validateCode = validateCodeEdit.getText().toString().trim();

        // The button is enabled only when both passwords are 6 to 16 characters after trimming and
        // the phone and code are non-empty. A 5-character new password such as "abc12" keeps it
        // disabled. Characters, matching and phone format are left to the check methods.
        if (newPassword.length() < 6 || newPassword.length() > 16 ||
                confirmPassword.length() < 6 || confirmPassword.length() > 16 ||
                StringUtils.isEmpty(phoneNumber) || StringUtils.isEmpty(validateCode)) {
            nextButton.setEnabled(false);
            nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        } else {
            nextButton.setEnabled(true);
            nextButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        }
    }

    /**
     * 校验信息是否有效（始终返回true）
     */
    final boolean isValid() {
        return true;
    }

    /**
     * 手机号码校验
     */
    final boolean checkPhoneNumber() { // 手机号码格式校验
        // Works on the phoneNumber snapshot. It passes only when the value is non-empty, all
        // digits and exactly 11 long; "1380013800" (10 digits) fails, and so does anything
        // containing a dash. Only the error label's visibility changes, not its text.
        boolean bResult = true;

        if (StringUtils.isEmpty(phoneNumber) || !phoneNumber.matches("^[0-9]*$")) { // 这个逻辑是否要求必须是先输入数字？输入了符号呢？要怎么提示，通用提示语是手机号码错误还是手机号码无效？
            bResult = false;
        } else if (phoneNumber.length() != 11) {
            bResult = false;
        }

        if (bResult) {
            phoneCheckResultText.setVisibility(View.GONE);
        } else {
            phoneCheckResultText.setVisibility(View.VISIBLE);
        }

        return bResult;
    }

    /**
     * 新密码校验
     */
    final boolean checkNewPassword() {
        // The order of checks decides the message. An empty value gets password_empty. Any
        // character other than a letter, digit or underscore gets password_invalid. A length
        // outside 6 to 16 gets password_tip. So "ab#" reports invalid, not too short.
        boolean bResult = true; // 校验结果

        if (StringUtils.isEmpty(newPassword)) {
            bResult = false;
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(activity.getResources().getString(R.string.password_empty));
        } else if (!newPassword.matches("^[a-zA-Z0-9_]*$")) {
            bResult = false;
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(activity.getResources().getString(R.string.password_invalid));
        } else if ((newPassword.length() < 6) || (newPassword.length() > 16)) {
            bResult = false;
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(activity.getResources().getString(R.string.password_tip));

        }

        // A failure has already made the label visible with its message, so only success needs
        // handling: the label is hidden again.
        if (bResult) {
            newPasswordResultText.setVisibility(View.GONE);
        }

        return bResult;
    }

    /**
     * 确认密码校验
     */
    final boolean checkConfirmPassword() {
        // Applies the same three checks as checkNewPassword, then compares with the newPassword
        // snapshot. For example, "abc1234" against "abc12345" passes every format rule and reports
        // password_unmatch. Both sides are trimmed copies, so surrounding spaces never cause a
        // mismatch.
        boolean bResult = true; // 校验结果

        if (StringUtils.isEmpty(confirmPassword)) {
            bResult = false;
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_empty));
        } else if (!confirmPassword.matches("^[a-zA-Z0-9_]*$")) {
            bResult = false;
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_invalid));
        } else if ((confirmPassword.length() < 6) || (confirmPassword.length() > 16)) {
            bResult = false;
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_tip));

        } else if (!confirmPassword.equals(newPassword)) {
            bResult = false;
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_unmatch));
        }

        if (bResult) {
            confirmPasswordResultText.setVisibility(View.GONE);
        }

        return bResult;
    }

}
