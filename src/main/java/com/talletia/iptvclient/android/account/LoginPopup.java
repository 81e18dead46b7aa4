/*
 * A focusable PopupWindow holding a login form with two modes, password and SMS code, whose views
 * and input state are package-private fields that the listener classes in this package read and
 * change directly. The constructor inflates the layout, looks up views, attaches listeners and
 * builds the countdown timer. readInputs copies trimmed text into username, password and
 * validateCode, which checkPassword and checkValidateCode then test. showAt dims the host
 * activity's window while the popup is open and dismiss restores it; ValidateCodeTimer locks the
 * request button for the countdown after a code is requested.
 */
package com.talletia.iptvclient.android.account;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class LoginPopup extends PopupWindow
{
    static final String TAG = LoginPopup.class.getSimpleName();
    private TextView accountLogin;
    private RelativeLayout usernameLayout;
    RelativeLayout passwordLayout;
    RelativeLayout validateCodeLayout;
    TextView loginMethodText;
    private LinearLayout confirmLayout;

    EditText usernameInput;
    EditText passwordInput;
    EditText validateCodeInput;
    private Button requestButton;

    private TextView confirmText;
    private TextView cancelText;
    ImageView usernameClearIcon;
    ImageView passwordClearIcon;
    ImageView validateCodeClearIcon;

    /**
     * Starts in password mode; only LoginMethodClickListener flips it, and ConfirmClickListener
     * picks its check and login call from it.
     */
    boolean smsLoginMode = false;

    /**
     * These three are filled only by readInputs, so they hold what the views showed at the last
     * read until it is called again.
     */
    String username;
    String validateCode;
    String password;
    /**
     * Set by LoginCodeCallback when a code request succeeds; ConfirmClickListener refuses SMS
     * login while it is empty.
     */
    String loginToken;

    Activity activity;
    private View contentView;
    private LayoutInflater layoutInflater;
    private String initialUsername;
    /**
     * One timer per popup, started by RequestCodeClickListener and cancelled by the cancel and
     * confirm listeners.
     */
    ValidateCodeTimer validateCodeTimer;

    public LoginPopup(Activity activity, String username)
    {
        this.activity = activity;
        this.initialUsername = username;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.popup_login_dialog, null);

        setContentView(contentView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable so the EditTexts inside the popup can take focus and bring up the soft
        // keyboard.
        setFocusable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // findViews must come before the bind calls, since they attach listeners to the views it
        // looks up.
        findViews();

        bindButtonListeners();
        bindInputListeners();

        // 60000 ms in 200 ms ticks: a 60 second lock on the request button, with the label
        // refreshed five times a second.
        validateCodeTimer = new ValidateCodeTimer(60000, 200);

        // Done after bindInputListeners so the username text watcher is notified of the prefilled
        // text.
        if (!StringUtils.isEmpty(username))
        {
            usernameInput.setText(username);
        }
    }

    /**
     * Trims each input, so "  abc " becomes "abc" and a password of only spaces becomes empty and
     * fails checkPassword; callers must run this before either check method.
     */
    protected void readInputs()
    {
        username = usernameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        validateCode = validateCodeInput.getText().toString().trim();
    }

    private void bindInputListeners()
    {
        // 用户名
        usernameInput.setOnFocusChangeListener(new UsernameFocusListener(this));
        usernameInput.setOnTouchListener(new UsernameTouchListener(this));
        usernameInput.addTextChangedListener(new ClearButtonTextWatcher(this));
        usernameClearIcon.setOnClickListener(new ClearButtonClickListener(this));

        // 短信验证码
        validateCodeInput.setOnFocusChangeListener(new InputFocusChangeListener(this));
        validateCodeInput.setOnTouchListener(new InputTouchFocusListener(this));
        validateCodeInput.addTextChangedListener(new ClearButtonSecondTextWatcher(this));
        validateCodeClearIcon.setOnClickListener(new ClearSecondButtonClickListener(this));

        // 密码
        passwordInput.setOnFocusChangeListener(new SecondInputFocusChangeListener(this));
        passwordInput.setOnTouchListener(new PasswordTouchListener(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        passwordClearIcon.setOnClickListener(new PasswordClearListener(this));
    }

    /**
     * Tests the cached password, not the view; an empty value shows a toast and returns false.
     */
    final boolean checkPassword()
    {
        boolean isValid = true;
        if (StringUtils.isEmpty(password))
        {
            ToastMessenger.getInstance().showStatus(R.string.password_empty);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Only emptiness is tested here; an empty code shows a toast and returns false, any other text
     * returns true.
     */
    final boolean checkValidateCode()
    {
        boolean isValid = false;
        if (StringUtils.isEmpty(validateCode))
        {
            ToastMessenger.getInstance().showStatus(R.string.validatecode_error);
        }
        else
        {
            isValid = true;
        }
        return isValid;
    }

    private void bindButtonListeners()
    {
        confirmText.setOnClickListener(new ConfirmClickListener(this));
        cancelText.setOnClickListener(new CancelClickListener(this));
        requestButton.setOnClickListener(new RequestCodeClickListener(this));
        loginMethodText.setOnClickListener(new LoginMethodClickListener(this));
    }

    private void findViews()
    {
        accountLogin = (TextView) contentView.findViewById(R.id.account_login);
        usernameLayout = (RelativeLayout) contentView.findViewById(R.id.rl_username);
        passwordLayout = (RelativeLayout) contentView.findViewById(R.id.rl_password);
        validateCodeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_validate_code);
        confirmLayout = (LinearLayout) contentView.findViewById(R.id.ll_confirm);

        loginMethodText = (TextView) contentView.findViewById(R.id.login_method);
        confirmText = (TextView) contentView.findViewById(R.id.txt_confirm);
        cancelText = (TextView) contentView.findViewById(R.id.txt_cancel);

        usernameInput = (EditText) contentView.findViewById(R.id.edtLoginUsername);
        validateCodeInput = (EditText) contentView.findViewById(R.id.edt_validate_code);
        passwordInput = (EditText) contentView.findViewById(R.id.edtLoginPassword);

        // Masks the characters typed into the password field.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());

        usernameClearIcon = (ImageView) contentView.findViewById(R.id.img_username_clear);
        validateCodeClearIcon = (ImageView) contentView.findViewById(R.id.img_validatecode_clear);
        passwordClearIcon = (ImageView) contentView.findViewById(R.id.img_password_clear);

        requestButton = (Button) contentView.findViewById(R.id.button_request);

        ViewStyler.apply(accountLogin);
        ViewStyler.apply(usernameLayout);
        ViewStyler.apply(passwordLayout);
        ViewStyler.apply(validateCodeLayout);
        ViewStyler.apply(confirmLayout);
        ViewStyler.apply(loginMethodText);
        ViewStyler.apply(requestButton);

        ViewStyler.apply(usernameInput);
        ViewStyler.apply(validateCodeInput);
        ViewStyler.apply(passwordInput);
        ViewStyler.apply(usernameClearIcon);
        ViewStyler.apply(validateCodeClearIcon);
        ViewStyler.apply(passwordClearIcon);

        ViewStyler.apply(contentView.findViewById(R.id.bottom_line));
        ViewStyler.apply(confirmText);
        ViewStyler.apply(cancelText);
    }

    /**
     * Centers the popup over the given view's window and drops the activity window's alpha to 0.5
     * to dim the background; a null view shows nothing and leaves the alpha unchanged.
     */
    public void showAt(View showAtView)
    {
        if (showAtView != null)
        {
            showAtLocation(showAtView, Gravity.CENTER, 0, 0);
            final WindowManager.LayoutParams params = activity.getWindow().getAttributes();

            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Restores full alpha before closing, undoing the dimming from showAt; the cancel and confirm
     * listeners both close the popup through this method.
     */
    @Override
    public void dismiss()
    {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();

        params.alpha = 1f;
        activity.getWindow().setAttributes(params);

        super.dismiss();
    }

    /**
     * 验证码倒计时
     *
     */
    class ValidateCodeTimer extends CountDownTimer {

        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            requestButton.setText(activity.getResources().getString(R.string.login_get_validatecode));
            requestButton.setClickable(true);
            requestButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            requestButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on each tick, so the button stays locked for the whole
            // countdown.
            requestButton.setClickable(false);
            // Integer division floors the remaining time to whole seconds: 59800 ms shows 59, and
            // ticks below 1000 ms show 0.
            String msg = String.format(activity.getResources().getString(R.string.count_down_clock_tip), millisUntilFinished / 1000);
            requestButton.setText(msg);

            requestButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));
        }
    }
}
