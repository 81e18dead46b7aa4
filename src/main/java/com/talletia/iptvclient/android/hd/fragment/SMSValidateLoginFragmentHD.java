/*
 * Shows a phone-number and SMS-code login form and keeps its controls in step with the input.
 * onCreateView builds and styles the views. onActivityCreated then wires listener objects that
 * each receive this fragment, seeds the form from the arguments or the stored session, and
 * prepares the progress dialog. The package-private fields (the edit texts, phoneNumber,
 * validateCode, rememberToggle, codeTimer) are shared state those listeners reach through the
 * fragment. updateLoginButton copies the trimmed inputs into phoneNumber and validateCode, which
 * isPhoneValid and isCodeValid then check, and the fragment stays on the default EventBus from
 * onCreate to onDestroy so a DetailHolder event can pop it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SMSValidateLoginFragmentHD extends SupportFragment{

    /**
     * Saved in onAttach and used for resources, the progress dialog and the session store.
     */
    Activity activity;
    private LinearLayout forgetPasswordLayout;

    private RelativeLayout titleLayout;
    private Button backButton;
    private Button requestCodeButton;
    private Button loginButton;
    private TextView titleText;
    private TextView phoneNumText;
    private TextView phoneNumHeadText;
    EditText phoneEdit;
    EditText codeEdit;
    ImageView phoneClearImage;
    ImageView codeClearImage;
    private TextView phoneResultText;
    private TextView codeResultText;
    boolean requesting = false;
    String phoneNumber;
    String validateCode;
    String userId;
    
    private UserSession clientStore;
    private ProgressDialog progressDialog;

    private LinearLayout rememberLayout;
    ToggleButton rememberToggle;
    private TextView termsText;
    /**
     * Created in initData with a 60-second span and cancelled in onDestroy.
     */
    ValidateCodeTimer codeTimer;

    String TAG = "SMSValidateLoginFragmentHD";

    /**
     * 获取验证码按钮的倒计时定时器
     */
    class ValidateCodeTimer extends CountDownTimer {
        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick, about every 200 ms as set in initData, keeps the button unclickable and
            // rewrites its label with the whole seconds left; for example 59,800 ms remaining
            // gives 59 through integer division.
            requestCodeButton
                    .setClickable(false);
            String format = String.format(getResources().getString(R.string.count_down_clock_tip), millisUntilFinished / 1000);
            requestCodeButton
                    .setText(format);
            requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestCodeButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button gets back its request label, becomes clickable
            // and returns to the normal background with white text, undoing what onTick set.
            requestCodeButton
                    .setText(activity.getResources().getString(R.string.login_get_validatecode));
            requestCodeButton
                    .setClickable(true);
        	requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        	requestCodeButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps DetailHolder events arriving for
        // the whole life of the fragment instance, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before onCreate and onCreateView run, so every later step can use it for
        // resources.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.sms_validate_login_fragment_hd, null);
        initViews(view);
        return view;
    }

    /**
     * 当fragment销毁时，取消验证码定时器
     */
    @Override
    public void onDestroy() {
        // The timer is stopped before unregistering so no pending tick or finish callback touches
        // the button after the fragment is destroyed.
        codeTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化登录进度框
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        // Touching outside does not dismiss the dialog, but setCancelable(true) below still lets
        // the back key close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(R.string.account_login);
        progressDialog.setMessage(getResources().getString(R.string.play_activity_play_load_data));
        progressDialog.setIcon(0);
        progressDialog.setCancelable(true);
    }

    /**
     * Only looks up and styles views and sets fixed state; listeners and data come later in
     * onActivityCreated, once these views exist.
     */
    private void initViews(View rootView) {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_rlayout);
        backButton = (Button)rootView.findViewById(R.id.btn_back);
        titleText = (TextView) rootView.findViewById(R.id.title_txt);
        forgetPasswordLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_forgetpassword);
        phoneNumHeadText = (TextView)rootView
                .findViewById(R.id.txt_phonenumhead);
        phoneNumText = (TextView) rootView.findViewById(R.id.txt_phonenum);
        phoneEdit = (EditText)rootView
                .findViewById(R.id.edt_phonenum);
        phoneClearImage = (ImageView) rootView
                .findViewById(R.id.img_phonenum_clear);
        requestCodeButton = (Button) rootView
                .findViewById(R.id.button_request);
        codeEdit = (EditText)rootView
                .findViewById(R.id.edt_validate_code);
        codeClearImage = (ImageView) rootView.findViewById(R.id.img_validatecode_clear);
        loginButton = (Button) rootView.findViewById(R.id.btnLogin);
        phoneResultText = (TextView)rootView
                .findViewById(R.id.txt_check_phonenum_result);
        codeResultText = (TextView)rootView
                .findViewById(R.id.txt_check_validatecode_result);

        rememberToggle = (ToggleButton) rootView
                .findViewById(R.id.tg_remember);
        termsText = (TextView) rootView
                .findViewById(R.id.txt_terms);
         ViewStyler.apply(rememberToggle);
         ViewStyler.apply(codeResultText);
         ViewStyler.apply(phoneResultText);
         ViewStyler.apply(backButton);
         ViewStyler.apply(rootView.findViewById(R.id.txt_newpassword));
         ViewStyler.apply(rootView.findViewById(R.id.txt_confirm_newpassword));
        ViewStyler.apply(titleLayout);
        ViewStyler.apply(titleText);
        ViewStyler.apply(forgetPasswordLayout);
        ViewStyler.apply(phoneNumHeadText);
        ViewStyler.apply(phoneNumText);
        ViewStyler.apply(phoneEdit);
        ViewStyler.apply(phoneClearImage);
        ViewStyler.apply(requestCodeButton);
        ViewStyler.apply(codeEdit);
        ViewStyler.apply(codeClearImage);
        ViewStyler.apply(loginButton);
        this.rememberLayout = (LinearLayout) rootView.findViewById(R.id.ll_remember);
        ViewStyler.apply(rememberLayout);
        ViewStyler.apply(termsText);
        ViewStyler.apply(rootView.findViewById(R.id.txt_agreement));
        titleText.setText(getResources().getString(R.string.login_shortmessage_validate));
        // The terms toggle starts checked, and updateLoginButton enables login only while it stays
        // checked.
        rememberToggle.setChecked(true);
        // The phone input type brings up the phone-number keypad for this field.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Because bindListeners runs before initData, any text initData puts into phoneEdit
        // already reaches the text watcher bound there; both steps need the views built in
        // onCreateView.
        bindListeners();
        initData();
        initProgressDialog();
    }

    /**
     * 收到标识为"0"的事件时返回上一页
     * @param event
     */
    @Subscribe
    public void onEventMainThread(DetailHolder event) {
        // Only a DetailHolder whose title is exactly "0" closes this page; any other title is
        // ignored.
        if (event.getTitle().equals("0")) {
        	pop();
        }
    }

    /**
     * Checks the phoneNumber field rather than the edit text, so it sees the last value copied by
     * updateLoginButton or initData. It passes only if non-empty, all ASCII digits and exactly 11
     * long: "13800138000" passes, while "1380013800" (10 digits) or "+8613800138000" fails and
     * shows the error text.
     */
    final boolean isPhoneValid() {
        boolean result = true;
        if (StringUtils.isEmpty(phoneNumber) || !phoneNumber.matches("^[0-9]*$")
                || phoneNumber.length() != 11) {
            phoneResultText.setVisibility(View.VISIBLE);
            result = false;
        }
        else {
            phoneResultText.setVisibility(View.GONE);
        }
        return result;
    }
    /**
     * Only emptiness is checked; any non-empty code is accepted and its error text hidden.
     */
    final boolean isCodeValid() {
        boolean result = true;
        if (StringUtils.isEmpty(validateCode)) {
            codeResultText.setVisibility(View.VISIBLE);
            result = false;
        }
        else {
            codeResultText.setVisibility(View.GONE);
        }
        return result;
    }
    /**
     * 更新登录按钮的状态
     */
    protected void updateLoginButton() {
        // Refreshing both fields here keeps phoneNumber and validateCode as trimmed copies of the
        // inputs, which the validity checks read.
        phoneNumber = phoneEdit.getText().toString().trim();
        validateCode = codeEdit.getText().toString().trim();
        // Enabled only when both inputs are non-empty after trimming and the terms toggle is
        // checked; a phone entry of "   " trims to empty and keeps the button disabled.
        if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(validateCode) && rememberToggle.isChecked()) {
            loginButton.setClickable(true);
            loginButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        } else {
            loginButton.setClickable(false);
            loginButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        }

    }



    /**
     * Each listener gets this fragment and works through its package-private fields and methods.
     * The phone and code fields each get focus, touch and text-change listeners, and the two clear
     * icons, back, login, code request, terms toggle and terms text get click listeners.
     */
    private void bindListeners() {
        phoneEdit
                .setOnFocusChangeListener(new SMSValidateFocusListener(this));
        phoneEdit.setOnTouchListener(new SMSValidateTouchListener(this));
        phoneEdit
                .addTextChangedListener(new SmsValidateInputWatcher(this));
        phoneClearImage
                .setOnClickListener(new SmsValidateClearClickListener(this));
        backButton
                .setOnClickListener(new SmsValidateHideKeyboardListener(this));
        loginButton
                .setOnClickListener(new SmsValidateLoginClickListener(this));

        codeEdit
                .setOnFocusChangeListener(new SmsValidateFocusChangeListener(this));
        codeEdit.setOnTouchListener(new SmsValidateTouchListener(this));
        codeEdit
                .addTextChangedListener(new SmsValidatePasswordWatcher(this));
        codeClearImage
                .setOnClickListener(new SMSValidateClearInputClickListener(this));
        requestCodeButton
                .setOnClickListener(new SMSValidateSendCodeClickListener(this));
        rememberToggle
                .setOnClickListener(new SMSValidateRefreshClickListener(this));
        termsText
                .setOnClickListener(new SMSValidateSubmitClickListener(this));
    }
    /**
     * Pushes a web fragment whose arguments name the customer service agreement page and ask for a
     * back button.
     */
    final void openAgreement() {
        MobileWebFragmentHD fragment = new MobileWebFragmentHD();
        Bundle args = new Bundle();
        args.putString("FragmentName", "CustomerServiceAgreement");
        args.putBoolean("ShowBackButton", true);
        fragment.setArguments(args);
        start(fragment);
    }


    private void initData() {
        // 60,000 ms in total with a 200 ms tick interval gives the 60-second countdown shown on
        // the request button.
        codeTimer = new ValidateCodeTimer(60 * 1000, 200);
        // The login button starts unclickable with disabled styling; updateLoginButton is what
        // turns it on.
        loginButton.setClickable(false);
        loginButton.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.account_btn_disable));
        loginButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
        clientStore = new UserSession(activity);

        // getArguments() must return a bundle here; a non-empty LoginName in it pre-fills the
        // phone field.
        String mPhoneNumber = getArguments().getString("LoginName");

        if (mPhoneNumber != null && mPhoneNumber.length() > 0) {
                phoneEdit.setText(mPhoneNumber);
                // phoneNumber is set directly so isPhoneValid has a value before any edit happens.
                phoneNumber = mPhoneNumber;
        }
        else
        {
            // Without a passed name, the field is filled from LoginHelper only when the stored
            // session user name differs from the configured guest name; phoneNumber is left for
            // updateLoginButton to pick up.
            if (!clientStore.getUserName().equals(ConfigStore
                    .get("GuestName"))) {
                phoneEdit
                        .setText(LoginHelper
                                .encryptStatic("UserID"));
            }
        }
    }
}
