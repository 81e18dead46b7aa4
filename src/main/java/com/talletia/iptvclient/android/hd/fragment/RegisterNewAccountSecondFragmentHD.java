/*
 * Runs the second step of account registration. It shows which phone number an SMS code goes to,
 * asks the server for that code, and keeps the resend button locked for a 60-second countdown.
 * onAttach stores the host activity, onCreate builds the UserSession from it, onCreateView
 * inflates and styles the views, and onActivityCreated sends the first code request and binds the
 * listeners. That order matters because requestSmsCode needs both the bound views and the
 * activity. Every listener and callback object is constructed with this fragment, and
 * finishRegistration saves the credentials and restarts the app at the splash screen.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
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
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class RegisterNewAccountSecondFragmentHD extends SupportFragment {
    private RelativeLayout infoLayout;
    private RelativeLayout buttonLayout;
    private RelativeLayout validateCodeLayout;
    private RelativeLayout titleLayout;
    private LinearLayout validatePhoneLayout;
    private Button backButton;
    private TextView titleText;
    private TextView tipInfoText;
    private TextView secondTipText;
    private Button requestCodeButton;
    private ImageView clearCodeIcon;
    private Button okButton;
    /**
     * Set in onAttach and used for every resource lookup, so it is null until the fragment is
     * attached.
     */
    Activity activity;
    private String TAG = "RegisterNewAccountSecondFragment";
    EditText validateCodeEdit;
    /**
     * Trimmed copy of the code field, written only by refreshSubmitState; hasInputCode reads this
     * cached value, not the live text.
     */
    String inputCode;
    TextView checkResultText;
    String phoneNumber;
    String password;
    private UserSession accountManager;
    /**
     * Created in requestSmsCode, which onActivityCreated calls; onDestroy cancels it.
     */
    SmsCountDownTimer countDownTimer;

    public RegisterNewAccountSecondFragmentHD() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach has already run by now, so activity is set when UserSession receives it.
        accountManager = new UserSession(activity);

        Logger.debug(TAG, "onCreate mActivity=" + activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view here.
        View view = inflater.inflate(R.layout.regist_new_account_second_fragment_hd, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls from touching the button after the
        // fragment is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initViews(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
        backButton = (Button) view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        validatePhoneLayout = (LinearLayout) view.findViewById(R.id.ll_validate_phonenum);
        infoLayout = (RelativeLayout) view.findViewById(R.id.ll_info);
        tipInfoText = (TextView) view.findViewById(R.id.txt_tip_info_1);
        validateCodeLayout = (RelativeLayout) view.findViewById(R.id.ll_validate_code);
        requestCodeButton = (Button) view.findViewById(R.id.button_request);
        validateCodeEdit = (EditText) view.findViewById(R.id.edt_validate_code);
        clearCodeIcon = (ImageView) view.findViewById(R.id.img_validatecode_clear);
        buttonLayout = (RelativeLayout) view.findViewById(R.id.ll_button);
        okButton = (Button) view.findViewById(R.id.btnOk);
        checkResultText = (TextView) view.findViewById(R.id.txt_check_validatecode_result);

        // fit style
        ViewStyler.applyStyle(validatePhoneLayout);
        ViewStyler.applyStyle(infoLayout);
        ViewStyler.applyStyle(checkResultText);
        ViewStyler.applyStyle(tipInfoText);
        ViewStyler.applyStyle(backButton);
        ViewStyler.applyStyle(validateCodeLayout);
        ViewStyler.applyStyle(buttonLayout);
        ViewStyler.applyStyle(view.findViewById(R.id.txt_newpassword));
        ViewStyler.applyStyle(view.findViewById(R.id.txt_confirm_newpassword));
        ViewStyler.applyStyle(titleLayout);
        ViewStyler.applyStyle(titleText);
        ViewStyler.applyStyle(secondTipText);
        ViewStyler.applyStyle(requestCodeButton);
        ViewStyler.applyStyle(validateCodeEdit);
        ViewStyler.applyStyle(clearCodeIcon);
        ViewStyler.applyStyle(okButton);

        titleText.setText(getResources().getString(R.string.login_validate_phonenumber));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called here rather than in onCreateView because it needs the views from initViews and
        // the attached activity. Each call builds and starts a fresh timer.
        requestSmsCode();
        bindListeners();
    }

    @Override
    public void onAttach(Activity acti) {
        super.onAttach(acti);
        this.activity = acti;
        Logger.debug(TAG, "onAttach activity=" + acti);
    }

    /**
     * An empty userName skips saving the credentials, but the welcome toast and the restart still
     * happen.
     */
    void finishRegistration(String userName, String psd) {
        if (!StringUtils.isEmpty(userName)) {
            accountManager.setRememberAccount(true);
            accountManager.setUserName(userName);
            accountManager.setPassword(psd);
        }
        // 提示，欢迎登录
        ToastMessenger.getInstance().showStatus(R.string.regist_sucess_welcome);
        // Finishes the collected activities before the splash screen starts, then also finishes
        // the host activity so no registration screen stays on the back stack.
        ActivityCollector.getInstance().finishAll(0);
        Intent intent = new Intent(activity, Splashscreen.class);
        startActivity(intent);
        activity.finish();
    }

    private void requestSmsCode() {

        // 60000 ms total with a tick every 200 ms, so the displayed seconds change within a fifth
        // of a second of each boundary.
        countDownTimer = new SmsCountDownTimer(60000, 200);

        // The submit button starts unclickable with disabled styling; refreshSubmitState later
        // switches it through setEnabled.
        okButton.setClickable(false);
        okButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        okButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));

        // Both values come from the fragment arguments set by the previous step, under the keys
        // "PhoneNum" and "Password".
        phoneNumber = getArguments().getString("PhoneNum");
        password = getArguments().getString("Password");

        String smInfo1 = getString(R.string.validate_phonenum_sm_info_1);
        String tipContent = "+86-" + phoneNumber;
        String tips = String.format(smInfo1, tipContent);
        String sub = "+86-";
        int start = tips.indexOf(sub);
        // Example: for an 11-digit number, tips contains "+86-" followed by the number, and end =
        // start + 4 + 11 = start + 15, so the span covers the prefix and the number. indexOf picks
        // the first "+86-" in the formatted text.
        int end = start + sub.length() + phoneNumber.length();
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        // The colour is an ARGB value with full alpha; the span is exclusive at both ends, so text
        // inserted at either edge is not coloured.
        style.setSpan(new ForegroundColorSpan(0xffea5f00), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipInfoText.setText(style);

        // The countdown starts before the network request, so the resend button stays locked even
        // if the request fails.
        countDownTimer.start();

        // 添加手机号码获取验证码
        SMSCodeReq codeData = new SMSCodeReq(phoneNumber, "2");
        new UserMgr().requestSMSCode("http://"
                        + LoginManager.getInstance().getProperty("IMP_Host_IP") + ":"
                        + LoginManager.getInstance().getProperty("IMP_Host_Port"), codeData,
                new RegisterSecondRequestCallback(this));

    }

    private void bindListeners() {
        backButton.setOnClickListener(new RegisterSecondCancelClickListener(this));
        requestCodeButton.setOnClickListener(new RegisterSecondSendCodeClickListener(this));
        validateCodeEdit.setOnFocusChangeListener(new RegisterSecondFocusListener(this));
        validateCodeEdit.setOnTouchListener(new RegisterSecondTouchListener(this));
        validateCodeEdit.addTextChangedListener(new RegisterSecondTextWatcher2(this));
        okButton.setOnClickListener(new RegisterSecondSubmitClickListener(this));
    }

    /**
     * Inner, non-static class, so it reaches the fragment's requestCodeButton and activity
     * directly.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // When the 60 seconds end, the button returns to its request-code label, becomes
            // clickable again and gets the normal styling.
            requestCodeButton.setText(activity.getResources().getString(R.string.login_get_validatecode));
            requestCodeButton.setClickable(true);
            requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            requestCodeButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));

        }


        @Override
        public void onTick(long millisUntilFinished) {

            // Re-applied on every tick, so the button stays unclickable for the whole countdown.
            requestCodeButton.setClickable(false);
            String info = activity.getResources().getString(R.string.count_down_clock_tip);
            // Integer division truncates the milliseconds: 59800 shows 59, and 1800 shows 1.
            String time = String.format(info, millisUntilFinished / 1000);

            requestCodeButton.setText(time);
            requestCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestCodeButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));

        }
    }

    /**
     * Enables submit only when the trimmed code and the phone number are both non-empty; input
     * made only of whitespace trims to empty and keeps the button disabled.
     */
    protected void refreshSubmitState() {
        inputCode = validateCodeEdit.getText().toString().trim();

        if (StringUtils.isEmpty(inputCode) || StringUtils.isEmpty(phoneNumber)) {
            okButton.setEnabled(false);
            okButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            okButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        } else {
            okButton.setEnabled(true);
            okButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            okButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        }
    }

    /**
     * Returns false until refreshSubmitState has stored a non-empty trimmed code, because it
     * checks the cached field and not the EditText.
     */
    final boolean hasInputCode() {
        return inputCode != null && inputCode.length() > 0;
    }

}
