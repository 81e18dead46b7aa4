/*
 * Second registration step, in which the user confirms a phone number with an SMS code. The host
 * activity is stored in onAttach and reused by onCreate, the countdown and the button refresh.
 * Once the view is built, onActivityCreated sends the SMS request and starts a 60-second countdown
 * that locks the request button, then wires listener objects that receive this fragment. The
 * entered code is cached by updateButtonState, which enables the OK button. onRegisterSuccess
 * stores the credentials and restarts the app at Splashscreen.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.SMSCodeReq;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class RegisterNewAccountSecondFragment extends Fragment {
    /**
     * Set in onAttach, which Android runs before onCreate, so the UserSession built in onCreate
     * and every timer callback can rely on it being present.
     */
    Activity activity;

    private String tag = "RegisterNewAccountSecondFragment";

    private Button backButton;
    private TextView titleText;
    private LinearLayout validatePhoneNumLayout;
    private RelativeLayout infoLayout;
    private TextView tipText;
    private RelativeLayout validateCodeLayout;
    private Button requestButton;
    private EditText validateCodeEdit;
    private ImageView clearImage;
    private RelativeLayout buttonLayout;
    private Button okButton;
    private RelativeLayout titleLayout;
    private TextView hintText;
    private UserSession accountManager;
    String phoneNum;
    String password;
    /**
     * Trimmed text of the code field, written only by updateButtonState; it stays null until that
     * method first runs.
     */
    String validateCode;
    TextView resultText;

    SmsCountDownTimer countDownTimer;
    /**
     * Drives the request button during the resend wait: each tick keeps it unclickable and greyed
     * with the seconds left, and the finish callback restores it.
     */
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to #start()
         *                          until the countdown is done and {@link #onFinish()} 
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Puts back the original label, clickability, normal background and white text, so the
            // user can ask for another code once the 60 seconds end.
            requestButton.setText(activity.getResources().getString(R.string.login_get_validatecode));
            // 按钮切换为可点击
            requestButton.setClickable(true);
            requestButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            requestButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            requestButton.setClickable(false);
            // Integer division drops the fraction: with 200 ms ticks, 59,800 ms left shows 59, so
            // the number changes about once a second though the callback fires about five times a
            // second.
            String content = String.format(activity.getResources().getString(R.string.count_down_clock_tip), millisUntilFinished / 1000);
            requestButton.setText(content);
            requestButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountManager = new UserSession(activity);
        Logger.log(tag, "onCreate mActivity="+activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root view is inflated without a parent; bindViews must run before onActivityCreated,
        // because requestSmsCode and setListeners use the fields it fills.
        View rootView = inflater.inflate(R.layout.regist_new_account_second_fragment, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops further ticks, which would otherwise keep writing to the button after the fragment
        // is gone; the timer exists only after requestSmsCode has run.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void bindViews(View rootView) {
        /**
         * 初始化标题页面元素
         */
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_rlayout);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        titleText = (TextView) rootView.findViewById(R.id.title_txt);

        /**
         * 初始化页面信息模块元素
         */
        validatePhoneNumLayout = (LinearLayout) rootView.findViewById(R.id.ll_validate_phonenum);

        infoLayout = (RelativeLayout) rootView.findViewById(R.id.ll_info);
        tipText = (TextView) rootView.findViewById(R.id.txt_tip_info_1);

        validateCodeLayout = (RelativeLayout) rootView.findViewById(R.id.ll_validate_code);
        requestButton = (Button) rootView.findViewById(R.id.button_request);
        validateCodeEdit = (EditText) rootView.findViewById(R.id.edt_validate_code);
        clearImage = (ImageView) rootView.findViewById(R.id.img_validatecode_clear);

        buttonLayout = (RelativeLayout) rootView.findViewById(R.id.ll_button);
        okButton = (Button) rootView.findViewById(R.id.btnOk);

        resultText = (TextView) rootView.findViewById(R.id.txt_check_validatecode_result);
        ViewStyler.adapt(validatePhoneNumLayout);
        ViewStyler.adapt(infoLayout);
        ViewStyler.adapt(resultText);
        ViewStyler.adapt(tipText);
        ViewStyler.adapt(backButton);
        ViewStyler.adapt(validateCodeLayout);
        ViewStyler.adapt(buttonLayout);
        ViewStyler.adapt(rootView.findViewById(R.id.txt_newpassword));
        ViewStyler.adapt(rootView.findViewById(R.id.txt_confirm_newpassword));
        ViewStyler.adapt(titleLayout);
        ViewStyler.adapt(titleText);
        ViewStyler.adapt(hintText);
        ViewStyler.adapt(requestButton);
        ViewStyler.adapt(validateCodeEdit);
        ViewStyler.adapt(clearImage);
        ViewStyler.adapt(okButton);





        /*
         * 设置页面title标题文字
         */
        titleText.setText(getResources().getString(R.string.login_validate_phonenumber));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs before the listeners are attached, so the first code is sent
        // automatically as the screen opens, without a button press.
        requestSmsCode();
        setListeners();
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        activity = mActivity;
        Logger.log(tag, "onAttach activity="+activity);
    }

    /**
     * Credentials are saved only for a non-empty account; the password is stored as given, even if
     * empty. All activities tracked by ActivityCollector are then closed, Splashscreen is started,
     * and the host activity is finished, so back navigation cannot return to the registration
     * flow.
     */
    final void onRegisterSuccess(String account, String password)
    {
        if (!StringUtils.isEmpty(account)) {
            // 记住最后iptv帐号
            accountManager.setRememberAccount(true);
            accountManager.setAccount(account);
            accountManager.setPassword(password);
        }
        ActivityCollector.getInstance().finishActivities(0);
        startActivity(new Intent(activity, Splashscreen.class));
        activity.finish();
    }


    /**
     * Reads the phone number and password from the fragment arguments under the keys "PhoneNum"
     * and "Password", so the caller must supply them; a missing phone number would fail when its
     * length is taken below.
     */
    private void requestSmsCode() {
        // 创建倒计时
        countDownTimer = new SmsCountDownTimer(60000, 200);

        // 设置按钮状态
        okButton.setClickable(false);
        // OK starts unclickable and greyed, because no code has been typed yet.
        okButton.setBackground(getResources().getDrawable(R.drawable.account_btn_disable));
        okButton.setTextColor(getResources().getColor(R.color.text_grey_new4));

        phoneNum = getArguments().getString("PhoneNum");
        password = getArguments().getString("Password");

        // 设置电话号码
        String content = String.format(getString(R.string.validate_phonenum_sm_info_1), "+86-"
                + phoneNum);
        // The prefix is searched for in the formatted text so the highlight covers wherever the
        // string resource puts the number.
        String strPhoneNum = "+86-";
        int start = content.indexOf(strPhoneNum);
        // The span covers the prefix plus the number: for an 11-digit number starting at index 10,
        // end is 10 + 4 + 11 = 25.
        int end = start + strPhoneNum.length() + phoneNum.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffea5f00), start, end,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableStringBuilder);

        // The countdown starts before the network call is made, so the button is locked even while
        // the request is in flight.
        countDownTimer.start();
        // The request is built from the phone number and the fixed type value "2", as the send API
        // receives them.
        SMSCodeReq smsCodeReq = new SMSCodeReq(phoneNum, "2");
        UserMgr userMgr = new UserMgr();
        String imp_url = "http://" + LoginManager.getInstance().getProperty("IMP_Host_IP") + ":"
                + LoginManager.getInstance().getProperty("IMP_Host_Port");
        userMgr.sendSMSCode(imp_url, smsCodeReq, new SecondAccountErrorCallback(this));

    }

    private void setListeners() {
        backButton.setOnClickListener(new SecondAccountCancelListener(this));
        requestButton.setOnClickListener(new SmsCodeClickListener(this));
        validateCodeEdit.setOnFocusChangeListener(new SecondAccountFocusListener(this));
        validateCodeEdit.addTextChangedListener(new SecondAccountTextWatcher(this));
        okButton.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Called by the listeners when the code field changes; it caches the trimmed code and toggles
     * OK with setEnabled, while requestSmsCode used setClickable.
     */
    protected void updateButtonState() {
        // 判断登陆按钮是否可以点击
        validateCode = validateCodeEdit.getText().toString().trim();
        // Whitespace-only input counts as empty after the trim, so "  " keeps OK disabled, as does
        // a missing phone number.
        if (StringUtils.isEmpty(validateCode) || StringUtils.isEmpty(phoneNum)) {
            okButton.setEnabled(false);
            okButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            okButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        } else {
            okButton.setEnabled(true);
            okButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            okButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        }

    }

    final boolean hasValidateCode(){
        // Reflects the code cached by the last updateButtonState call, not the live text field,
        // and returns false before that method has ever run.
        return validateCode != null && validateCode.length() > 0;
    }


}
