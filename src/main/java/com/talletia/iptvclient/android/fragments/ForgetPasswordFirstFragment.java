/*
 * Drives a password-reset form in which the user enters a phone number, requests an SMS code, then
 * types a new password twice. Android calls onAttach first, which stores the activity, then
 * onCreate, which builds the session from it, then onCreateView, which finds and styles the views,
 * and last onActivityCreated, which loads initial data and binds listeners. Each of these steps
 * relies on the ones before it. updateNextButton copies the trimmed field text into fields, and
 * the check methods read those copies and show or hide the matching error text, so it must run
 * before them to see current input. ValidateCodeTimer locks the code request button for a
 * sixty-second countdown.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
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
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class ForgetPasswordFirstFragment extends Fragment
{
    private RelativeLayout titleLayout;

    private Button backButton;
    
    private TextView titleText;

    private LinearLayout forgetPasswordLayout;

    private TextView phoneNumHeadText;

    private TextView phoneNumText;

    /**
     * Package-private, like the other fields with no modifier, so classes in this package, such as
     * the listeners built in bindListeners, can reach it.
     */
    EditText phoneNumEdit;

    ImageView phoneNumClearImage;

    private Button requestCodeButton;

    private EditText validateCodeEdit;

    private ImageView validateCodeClearImage;

    private Button nextButton;

    private TextView phoneNumResultText;

    TextView newPasswordResultText;
    
    TextView confirmPasswordResultText;
    
    private TextView validateCodeResultText;

    EditText newPasswordEdit;

    EditText confirmPasswordEdit;

    ImageView newPasswordClearImage;

    ImageView confirmPasswordClearImage;

    /**
     * Trimmed copy of the new-password field, taken by updateNextButton; the check methods read
     * this copy, not the field.
     */
    String newPassword;

    String phoneNum;
    
    String validateCode;

    private String confirmPassword;

    com.talletia.iptvclient.android.baseclient.account.UserSession accountManager;

    /**
     * Created in initData, so it stays null until onActivityCreated has run.
     */
    ValidateCodeTimer countDownTimer;

    private String tag = "ForgetPasswordFirstFragment";
    
    /**
     * Set in onAttach, which Android calls before onCreate, so onCreate can already pass it to the
     * session.
     */
    Activity activity;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        accountManager = new com.talletia.iptvclient.android.baseclient.account.UserSession(this.activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.forget_password_first_fragment, null);
        initViews(rootView);
        return rootView;
    }
    @Override
    public void onDestroy()
    {
        // Stops the countdown so its onTick and onFinish no longer change the request button after
        // the fragment is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initViews(View view)
    {
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
        
        backButton = (Button) view.findViewById(R.id.btn_back);
        
        titleText = (TextView) view.findViewById(R.id.title_txt);

        forgetPasswordLayout = (LinearLayout) view.findViewById(R.id.ll_forgetpassword);

        phoneNumHeadText = (TextView) view.findViewById(R.id.txt_phonenumhead);

        phoneNumText = (TextView) view.findViewById(R.id.txt_phonenum);

        phoneNumEdit = (EditText) view.findViewById(R.id.edt_phonenum);

        phoneNumClearImage = (ImageView) view.findViewById(R.id.img_phonenum_clear);

        requestCodeButton = (Button) view.findViewById(R.id.button_request);

        validateCodeEdit = (EditText) view.findViewById(R.id.edt_validate_code);

        validateCodeClearImage = (ImageView) view.findViewById(R.id.img_validatecode_clear);

        nextButton = (Button) view.findViewById(R.id.btnNext);

        newPasswordEdit = (EditText) view.findViewById(R.id.edt_new_password);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.edt_confirm_new_password);
        // Shows both password fields as dots while the user types.
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        newPasswordClearImage = (ImageView) view.findViewById(R.id.img_new_password_clear);
        confirmPasswordClearImage = (ImageView) view.findViewById(R.id.img_confirm_new_password_clear);

        phoneNumResultText = (TextView) view.findViewById(R.id.txt_check_phonenum_result);
        newPasswordResultText = (TextView) view.findViewById(R.id.txt_check_newpassword_result);
        validateCodeResultText = (TextView) view.findViewById(R.id.txt_check_validatecode_result);
        confirmPasswordResultText = (TextView) view.findViewById(R.id.txt_check_confirm_newpassword_result);

        // Apply the layout style
        ViewStyler.apply(newPasswordResultText);
        ViewStyler.apply(confirmPasswordResultText);
        ViewStyler.apply(validateCodeResultText);
        ViewStyler.apply(phoneNumResultText);
        ViewStyler.apply(backButton);
        ViewStyler.apply(newPasswordEdit);
        ViewStyler.apply(confirmPasswordEdit);
        ViewStyler.apply(newPasswordClearImage);
        ViewStyler.apply(confirmPasswordClearImage);
        ViewStyler.apply(view.findViewById(R.id.txt_newpassword));
        ViewStyler.apply(view.findViewById(R.id.txt_confirm_newpassword));

        ViewStyler.apply(titleLayout);
        ViewStyler.apply(titleText);
        ViewStyler.apply(forgetPasswordLayout);
        ViewStyler.apply(phoneNumHeadText);
        ViewStyler.apply(phoneNumText);
        ViewStyler.apply(phoneNumEdit);
        ViewStyler.apply(phoneNumClearImage);
        ViewStyler.apply(requestCodeButton);
        ViewStyler.apply(validateCodeEdit);
        ViewStyler.apply(validateCodeClearImage);
        ViewStyler.apply(nextButton);
        titleText.setText(activity.getResources().getString(R.string.reset_password));
        // The phone input type brings up a number-pad style keyboard for this field.
        phoneNumEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        bindListeners();
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity=activity;
    }

    
    private void initData()
    {
        // Sixty-second countdown that ticks every 200 ms; the short interval keeps the seconds
        // label current, e.g. 59800 ms left shows 59.
        countDownTimer = new ValidateCodeTimer(60000, 200);
        // Next starts disabled and greyed out; only updateNextButton enables it, once every field
        // qualifies.
        nextButton.setEnabled(false);
        nextButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        nextButton.setTextColor(getResources().getColor(R.color.text_grey_new4));

        // Expects the fragment to have an arguments bundle; an empty or missing LoginName falls
        // back to the stored user below.
        String loginName = getArguments().getString("LoginName");
        if (StringUtils.isEmpty(loginName))
        {
            // When the session user is the configured guest name, nothing is prefilled and the
            // phone field stays empty.
            if (!accountManager.getUserName().equals(ConfigStore.getValue("GuestName")))
            {
                // The result of LoginHelper.encryptStatic for the key UserID is put into the phone
                // field as it is.
                String userID = LoginHelper.encryptStatic("UserID");
                phoneNumEdit.setText(userID);
            }
        }
        else
        {
            phoneNumEdit.setText(loginName);
        }

        // Shows the clear icon only when the prefill left text in the field.
        if (!StringUtils.isEmpty(phoneNumEdit.getText().toString()))
        {
            phoneNumClearImage.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners()
    {
        // Each listener receives this fragment so it can reach the package-private views and
        // methods such as updateNextButton and the check methods.
        phoneNumEdit.setOnFocusChangeListener(new ForgetPasswordAccountFocusListener(this));
        phoneNumEdit.addTextChangedListener(new ForgetPasswordFieldTextWatcher(this));
        phoneNumClearImage.setOnClickListener(new ClearAccountClickListener(this));
        backButton.setOnClickListener(new ForgetPasswordCancelClickListener(this));
        requestCodeButton.setOnClickListener(new SendSmsCodeClickListener(this));
        validateCodeEdit.setOnFocusChangeListener(new ForgetPasswordFocusNextListener(this));
        validateCodeEdit.addTextChangedListener(new ForgetPasswordTextWatcher(this));
        nextButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
        newPasswordEdit.setOnFocusChangeListener(new ForgetPasswordFocusListener(this));
        newPasswordEdit.addTextChangedListener(new ForgetPasswordAccountTextWatcher(this));
        confirmPasswordEdit.setOnFocusChangeListener(new ForgetPasswordFocusValidateListener(this));
        confirmPasswordEdit.addTextChangedListener(new ForgetPasswordCodeTextWatcher(this));
        newPasswordClearImage.setOnClickListener(new ClearSecondFieldClickListener(this));
        confirmPasswordClearImage.setOnClickListener(new ClearThirdFieldClickListener(this));
    }

    /**
     * Countdown for the SMS code request button; the total time and tick interval come from the
     * constructor.
     */
    class ValidateCodeTimer extends CountDownTimer
    {

        public ValidateCodeTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // When the countdown ends, the label, click state, normal background and white text
            // are restored so a new code can be requested.
            requestCodeButton.setText(activity.getResources().getString(R.string.login_get_validatecode));
            requestCodeButton.setClickable(true);
            requestCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            requestCodeButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Each tick disables clicks and redraws the greyed button with the whole seconds left,
            // rounded down from millisUntilFinished / 1000, e.g. 1999 ms shows 1.
            requestCodeButton.setClickable(false);
            requestCodeButton.setText(String.format(activity.getResources().getString(R.string.count_down_clock_tip),
                    millisUntilFinished / 1000));
            requestCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
            requestCodeButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new1));
        }
    }

    /**
     * Reads all four fields and trims them into the cached fields. It enables Next only when both
     * passwords are 6 to 16 characters long and the phone and code are not empty, e.g. passwords
     * of 5 and 8 characters keep it disabled. Rules on digits, allowed characters and matching are
     * left to the check methods.
     */
    protected void updateNextButton()
    {
        newPassword = newPasswordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        phoneNum = phoneNumEdit.getText().toString().trim();
        validateCode = validateCodeEdit.getText().toString().trim();
        if (newPassword.length() >= 6 && newPassword.length() <= 16 && confirmPassword.length() >= 6 && confirmPassword.length() <= 16 && !com.talletia.androidsdk.common.util.StringUtils.isEmpty(phoneNum) && !com.talletia.androidsdk.common.util.StringUtils.isEmpty(validateCode))
        {
            nextButton.setEnabled(true);
            nextButton.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            nextButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_normal));
        }
        else
        {
            nextButton.setEnabled(false);
            nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
            nextButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
        }
    }
    
    /**
     * Returns true and changes no view.
     */
    final boolean checkAlwaysPass()
    {
        return true;
    }
    
    /**
     * Uses the phoneNum copy made by updateNextButton and passes only exactly 11 ASCII digits. For
     * example, 13800138000 passes, while a 10-digit number or one with a plus sign fails. It shows
     * or hides the error text to match the result.
     */
    final boolean checkPhoneNum()
    {
        boolean result;
        if (com.talletia.androidsdk.common.util.StringUtils.isEmpty(phoneNum) || !phoneNum.matches("^[0-9]*$") || phoneNum.length() != 11)
        {
            phoneNumResultText.setVisibility(View.VISIBLE);
            result = false;
        }
        else
        {
            result = true;
            phoneNumResultText.setVisibility(View.GONE);

        }
        return result;
    }
    
    /**
     * Checks the cached new password in this order: empty, then any character outside letters,
     * digits and underscore, then a length of 6 to 16. The first failure sets its message and
     * returns false, e.g. abc-123 fails on the dash before its length is checked.
     */
    final boolean checkNewPassword()
    {
        boolean result = false;
        if(com.talletia.androidsdk.common.util.StringUtils.isEmpty(newPassword))
        {
        	newPasswordResultText.setVisibility(View.VISIBLE);
        	newPasswordResultText.setText(activity.getResources().getString(R.string.password_empty));  
        	return result;
        }
        
        if(!newPassword.matches("^[a-zA-Z0-9_]*$"))
        {
        	newPasswordResultText.setVisibility(View.VISIBLE);
        	newPasswordResultText.setText(activity.getResources().getString(R.string.password_invalid));  
        	return result;
        }

        // At this point the text holds only allowed characters, so only the length is left to
        // check; abc_12, at 6 characters, passes.
        if (newPassword.length() < 6 || newPassword.length() > 16)
        {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(activity.getResources().getString(R.string.password_tip));        
        }
        else
        {
            newPasswordResultText.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }
    
    /**
     * Applies the same rules as checkNewPassword to the confirmation, then requires an exact match
     * with the cached new password. The match is tested last, so format errors show before a
     * mismatch message.
     */
    final boolean checkConfirmPassword()
    {
        boolean result=false;
        if(com.talletia.androidsdk.common.util.StringUtils.isEmpty(confirmPassword))
        {
        	confirmPasswordResultText.setVisibility(View.VISIBLE);
        	confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_empty));        	
        	return result;
        }
        
        if(!confirmPassword.matches("^[a-zA-Z0-9_]*$"))
        {
        	confirmPasswordResultText.setVisibility(View.VISIBLE);
        	confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_invalid));
        	return result;
        }
        if(confirmPassword.length()<6||confirmPassword.length()>16)
        {
        	confirmPasswordResultText.setVisibility(View.VISIBLE);
        	confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_tip));
        	return result;
        }
        // The comparison is case-sensitive: Abc123 against abc123 shows the mismatch message.
        if(confirmPassword.equals(newPassword))
        {
            confirmPasswordResultText.setVisibility(View.GONE);
            result = true;
        }
        else
        {
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(activity.getResources().getString(R.string.password_unmatch));       
        }
        return result;
    }
}
